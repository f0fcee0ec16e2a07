/*
 * Shows the user's wine-coin total and a paged history of coin changes. initViews prepares the
 * list, then fetches the wallet, whose integral fills tvIntegral, and page 1 of the history. Each
 * load-more raises page and calls getBalanceDetail, which appends rows, stops paging once all rows
 * are loaded, shows an empty view on a zero total and rolls the page back on failure.
 * IntegralAdapter draws each row with a sign taken from inOrOut.
 */
package com.renlerix.drinker.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.net.BaseSubscriber;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.BalanceDetailList;
import com.renlerix.drinker.net.bean.WalletDetail;
import com.renlerix.drinker.net.service.UserService;

import java.util.ArrayList;
import java.util.List;

public class MyCurrencyActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.tv_amount)
    TextView mTvTitle;
    @BindView(R.id.tv_righttext)
    TextView mTvRighttext;
    @BindView(R.id.iv_rightimg)
    ImageView mIvRightimg;
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionbar;
    @BindView(R.id.rv_currency_detail)
    RecyclerView mRvCurrencyDetail;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    private IntegralAdapter mIntegralAdapter;
    private List<String> mList = new ArrayList<>();
    /**
     * 1-based page number of the last history request, shared by the load-more listener and
     * getBalanceDetail.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_currency;
    }


    @Override
    protected void initViews() {
        mTvTitle.setText("酒币明细");
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();
        // The adapter must exist before the requests start, because both callbacks write into it.
        initRecyclerview();
        getWallet();
        getBalanceDetail(page);
    }

    private void initRecyclerview() {
        mRvCurrencyDetail.setLayoutManager(new LinearLayoutManager(this));
        // Passing null starts the adapter with no rows; history pages are appended later.
        mIntegralAdapter = new IntegralAdapter(null);
        mRvCurrencyDetail.setAdapter(mIntegralAdapter);
        mIntegralAdapter.setOnItemChildClickListener((adapter, view, position) -> {
        });
        // Binding first gives the adapter its RecyclerView, which disableLoadMoreIfNotFullPage
        // needs to check whether the list fills the screen.
        mIntegralAdapter.bindToRecyclerView(mRvCurrencyDetail);
        mIntegralAdapter.disableLoadMoreIfNotFullPage();
        // After page 1 has loaded, reaching the end raises page to 2 and requests it.
        mIntegralAdapter.setOnLoadMoreListener(() -> {
            page++;
            getBalanceDetail(page);
        }, mRvCurrencyDetail);
    }

    /**
     * tv_righttext clicks also arrive here but match no case, so they do nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_righttext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void getWallet() {
        RetrofitManager.build().create(UserService.class).user_wallet_detail()
                .compose(RxScheduler.flowableOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseSubscriber<WalletDetail>() {
                    @Override
                    public void onSuccess(WalletDetail walletDetail) {
                        // The integral value is turned into text by concatenation, e.g. 120
                        // becomes "120".
                        tvIntegral.setText(walletDetail.getIntegral() + "");
                    }

                    @Override
                    public void onFail(int failCode, String failMsg) {
                        toast(failMsg);
                    }
                });
    }

    private void getBalanceDetail(int page) {
        // Keeps the field equal to the page actually requested (one less once it fails).
        this.page = page;

        // Pages hold 20 rows each.
        RetrofitManager.build().create(UserService.class)
                .user_balance_query("1", page, 20)
                .compose(RxScheduler.flowableOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseSubscriber<BalanceDetailList>() {
                    @Override
                    public void onSuccess(BalanceDetailList bean) {
                        // Loading state is reset before the new rows are appended.
                        mIntegralAdapter.loadMoreComplete();
                        mIntegralAdapter.addData(bean.getList());
                        // End detection compares the rows held so far with the total. With a total
                        // of 45, pages of 20, 20 and 5 reach 45 == 45 on the third page, so
                        // load-more ends there.
                        if (mIntegralAdapter.getData().size() == bean.getTotalCount()) {
                            mIntegralAdapter.loadMoreEnd();
                        }

                        if (bean.getTotalCount() == 0) {  //如果传入总条数为0更改空布局
                            setEmpty(mIntegralAdapter);
                        }

                    }

                    @Override
                    public void onFail(int failCode, String failMsg) {
                        // The failed page is asked for again by the next load-more.
                        MyCurrencyActivity.this.page = page - 1;
                        // After a failure on page 3, page drops to 2, so the next load-more raises
                        // it back to 3 and retries that page.
                        mIntegralAdapter.loadMoreFail();
                        toast(failMsg);
                    }
                });

    }

    /**
     * Builds a new empty view on each call, with a Glide-loaded picture and fixed text, and
     * installs it as the adapter's empty view.
     */
    private void setEmpty(BaseQuickAdapter baseQuickAdapter) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        ImageView imageView = view.findViewById(R.id.img);
        Glide.with(this).load(R.drawable.empty_collection).into(imageView);
        TextView tvMsg = view.findViewById(R.id.tv_text);
        tvMsg.setText("暂时无数据");
        baseQuickAdapter.setEmptyView(view);
    }

    /**
     * Inner adapter that draws one item_balance_detail row per history entry.
     */
    public class IntegralAdapter extends BaseQuickAdapter<BalanceDetailList.ListBean, BaseViewHolder> {

        public IntegralAdapter(@Nullable List<BalanceDetailList.ListBean> data) {
            super(R.layout.item_balance_detail, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BalanceDetailList.ListBean item) {
            helper.setText(R.id.tv_explain, item.getExplain());
            helper.setText(R.id.tv_create_time, item.getCreateTime());
            // inOrOut 1 prefixes "+", and any other value prefixes "-"; for example, amount 30
            // with inOrOut 2 shows "-30酒币".
            if (item.getInOrOut() == 1) {
                helper.setText(R.id.tv_amount, "+" + item.getAmount() + "酒币");
            } else {
                helper.setText(R.id.tv_amount, "-" + item.getAmount() + "酒币");
            }
        }
    }

}
