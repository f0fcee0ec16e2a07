/*
 * Shows the user's balance records as an endless list, 20 records per page, with each page added
 * to the end of the adapter. The adapter's load-more callback increases page and calls
 * getBalanceDetail, which requests that page. On success the page is appended, and loading stops
 * once the adapter holds totalCount rows. An empty view appears when totalCount is 0. A failure
 * rolls page back and flags load-more as failed.
 */
package com.renlerix.drinker.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.net.BaseSubscriber;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.BalanceDetailList;
import com.renlerix.drinker.net.service.UserService;
import com.renlerix.drinker.view.adapter.BalanceDetailAdapter;

public class BalanceDetailActivity extends BaseActivity {
    ImageView mIvBack;
    LinearLayout mLlBack;
    TextView mTvTitle;
    TextView mTvRighttext;
    ImageView mIvRightimg;
    RelativeLayout mRlActionbar;
    RecyclerView mRvBalanceDetail;
    private BalanceDetailAdapter mBalanceDetailAdapter;
    /**
     * Last page requested, starting at 1; both the load-more listener and getBalanceDetail write
     * it.
     */
    private int page = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_balance_detail;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText("余额明细");
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();

        initRecyclerview();
        getBalanceDetail(page);
    }

    private void getBalanceDetail(int page) {
        this.page = page;
        UserService service = RetrofitManager.build().create(UserService.class);
        // Asks for page `page` with 20 rows each; for example, page 3 covers rows 41 to 60.
        service.user_balance_query("2", page, 20)
                .compose(RxScheduler.flowableOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseSubscriber<BalanceDetailList>() {
                    @Override
                    public void onSuccess(BalanceDetailList model) {
                        // Clears the loading-footer state before appending, so the next scroll to
                        // the end can trigger another load.
                        mBalanceDetailAdapter.loadMoreComplete();
                        mBalanceDetailAdapter.addData(model.getList());
                        // The test is for equality: with totalCount 45, pages of 20, 20 and 5
                        // bring the size to exactly 45, and loadMoreEnd stops further requests.
                        if (mBalanceDetailAdapter.getData().size() == model.getTotalCount()) {
                            mBalanceDetailAdapter.loadMoreEnd();
                        }
                        // When totalCount is 0, nothing is appended and the empty view is
                        // installed in its place.
                        if (model.getTotalCount() == 0) {
                            setEmpty(mBalanceDetailAdapter);
                        }
                    }

                    @Override
                    public void onFail(int code, String errorMsg) {
                        // The failed page is asked for again by the next load-more.
                        BalanceDetailActivity.this.page = page - 1;
                        mBalanceDetailAdapter.loadMoreFail();
                        toast(errorMsg);
                    }
                });
    }


    private void initRecyclerview() {
        mRvBalanceDetail.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; rows only arrive through addData in getBalanceDetail.
        mBalanceDetailAdapter = new BalanceDetailAdapter(null);
        mRvBalanceDetail.setAdapter(mBalanceDetailAdapter);
        mBalanceDetailAdapter.setOnItemChildClickListener((adapter, view, position) -> {

        });

        // disableLoadMoreIfNotFullPage inspects the bound RecyclerView, so binding has to come
        // first; if the rows do not fill the screen, load-more is switched off.
        mBalanceDetailAdapter.bindToRecyclerView(mRvBalanceDetail);
        mBalanceDetailAdapter.disableLoadMoreIfNotFullPage();
        // Each scroll to the end asks for the next page; after page 1 this requests page 2.
        mBalanceDetailAdapter.setOnLoadMoreListener(() -> {
            page = page + 1;
            getBalanceDetail(page);
        }, mRvBalanceDetail);
    }


    /**
     * Only the back icon is handled, and it closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Builds the empty-state view with the collection image and a caption, and hands it to the
     * adapter, which shows it while it has no rows.
     */
    private void setEmpty(BaseQuickAdapter mAdapter) {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        ImageView img = emptyView.findViewById(R.id.img);
        Glide.with(this).load(R.drawable.empty_collection).into(img);
        TextView tvText = emptyView.findViewById(R.id.tv_text);
        tvText.setText("暂时无数据");
        mAdapter.setEmptyView(emptyView);
    }
}
