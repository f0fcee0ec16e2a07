/*
 * Shows a partner summary (invite count and total profit) above one paged list that switches
 * between fans and balance records by tab. initViews sets up both RecyclerViews with their
 * adapters, then loads the summary with loadData and the first list page with loadList(1).
 * Selecting a tab sets `type`, empties both adapters, swaps which list is visible and reloads page
 * 1. Both load-more listeners share the `page` and `type` fields, so a scroll always fetches the
 * next page for the tab that is currently selected.
 */
package com.renlerix.drinker.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.conpoment.utils.GlideImgLoader;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.BalanceInvite;
import com.renlerix.drinker.net.bean.BaseList;
import com.renlerix.drinker.net.bean.Fans;
import com.renlerix.drinker.net.bean.InviterInfo;
import com.renlerix.drinker.net.service.UserService;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 分销收益页面
 */

public class DistributionIncomeActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_inviterCount)
    TextView tvInviterCount;
    @BindView(R.id.tv_totalIntegral)
    TextView tvTotalIntegral;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.rlv_fans)
    RecyclerView rlvFans;
    @BindView(R.id.rlv_income)
    RecyclerView rlvIncome;
    private FansAdapter mFansAdapter;
    private IncomeAdapter mIncomeAdapter;
    /**
     * Selected tab position. 0 shows the fans list and queries user_fans; any other value shows
     * the income list and queries user_balance_parter_query. loadList reads it when it builds each
     * request.
     */
    private int type = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_distribution_income;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // The bar's tv_amount view is used as the page title here.
        tvAmount.setText("分销收益");
        // Fits the action bar below the status bar and switches the status bar to dark icons.
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();
        rlvFans.setLayoutManager(new LinearLayoutManager(this));
        // Starts with null data, so the list is empty until the first page arrives through
        // setNewData.
        mFansAdapter = new FansAdapter(null);
        rlvFans.setAdapter(mFansAdapter);
        // The no-argument disableLoadMoreIfNotFullPage on the next line relies on the RecyclerView
        // bound here, so this call must come first.
        mFansAdapter.bindToRecyclerView(rlvFans);
        mFansAdapter.disableLoadMoreIfNotFullPage();
        mFansAdapter.setOnLoadMoreListener(() -> {
            // Advances the shared page counter and loads it. For example, with page 2 this calls
            // loadList(3); if that request fails, onFail rolls page back to 2 so the next scroll
            // asks for 3 again.
            page++;
            loadList(page);
        }, rlvFans);

        mIncomeAdapter = new IncomeAdapter(null);
        rlvIncome.setLayoutManager(new LinearLayoutManager(this));
        rlvIncome.setAdapter(mIncomeAdapter);
        mIncomeAdapter.bindToRecyclerView(rlvIncome);
        mIncomeAdapter.disableLoadMoreIfNotFullPage();
        // Same pattern as the fans list, using the same page field.
        mIncomeAdapter.setOnLoadMoreListener(() -> {
            page++;
            loadList(page);
        }, rlvIncome);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                type = tab.getPosition();
                // Both adapters are emptied so the list being shown starts blank until its page 1
                // arrives.
                mFansAdapter.setNewData(null);
                mIncomeAdapter.setNewData(null);
                if (type == 0) {
                    rlvFans.setVisibility(View.VISIBLE);
                    rlvIncome.setVisibility(View.GONE);
                } else {
                    rlvFans.setVisibility(View.GONE);
                    rlvIncome.setVisibility(View.VISIBLE);
                }
                // Every tab switch restarts at page 1, and loadList resets the page field.
                loadList(1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The summary and the first page are requested at the same time, and each shows and hides
        // the loading indicator by itself.
        loadData();
        loadList(1);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Fetches the partner summary. The result is observed on the main thread and tied to this
     * activity's lifecycle through RxScheduler.bindLifecycle. On failure the message is toasted
     * and the counters keep their previous text.
     */
    private void loadData() {

        showLoading();
        RetrofitManager.build()
                .create(UserService.class)
                .user_partner_info()
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<InviterInfo>() {
                    @Override
                    public void onSuccess(InviterInfo inviterInfo) {
                        hideLoading();
                        // Concatenating with an empty string makes sure the String overload of
                        // setText is used, so a number is shown as text and not looked up as a
                        // resource id.
                        tvInviterCount.setText(inviterInfo.getInviterCount() + "");
                        tvTotalIntegral.setText(inviterInfo.getTotalProfit() + "");
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        hideLoading();
                        toast(msg);
                    }
                });

    }

    /**
     * Last page requested, 1-based, or the one before it if that request failed. Page size is
     * fixed at 20 in both requests.
     */
    private int page = 1;

    /**
     * The page parameter shadows the field. The method stores it in the field and requests 20 rows
     * of the list chosen by type. On success, page 1 replaces the adapter data and later pages
     * append. When the adapter holds exactly totalCount rows, loadMoreEnd stops further loading.
     * For example, with a totalCount of 45, pages 1 and 2 give 40 rows and page 3 adds 5, so 45 ==
     * 45 ends loading.
     */
    private void loadList(int page) {
        showLoading();
        // Keeps the field in step so the load-more listeners continue from this page.
        this.page = page;
        if (type == 0) {
            RetrofitManager.build()
                    .create(UserService.class)
                    .user_fans(page, 20)
                    .compose(RxScheduler.observeOnMainThread())
                    .as(RxScheduler.bindLifecycle(this))
                    .subscribe(new BaseObserver<BaseList<Fans>>() {
                        @Override
                        public void onSuccess(BaseList<Fans> baseList) {
                            mFansAdapter.loadMoreComplete();
                            // This `page` is the captured parameter, not the field, so a later
                            // request cannot change which branch this response takes.
                            if (page == 1) {
                                mFansAdapter.setNewData(baseList.getList());
                            } else {
                                mFansAdapter.addData(baseList.getList());
                            }
                            if (mFansAdapter.getData().size() == baseList.getTotalCount()) {
                                mFansAdapter.loadMoreEnd();
                            }

                            if (baseList.getTotalCount() == 0) {

                                // With a total of zero, the adapter shows the placeholder view in
                                // place of rows.
                                setEmpty(mFansAdapter);
                            }
                            hideLoading();
                        }

                        @Override
                        public void onFail(int errorCode, String msg) {
                            hideLoading();
                            // The failed page is asked for again by the next load-more.
                            DistributionIncomeActivity.this.page = page - 1;
                            // Puts the adapter's load-more footer into its failed state.
                            mFansAdapter.loadMoreFail();
                            toast(msg);

                        }
                    });
        } else {
            // Income branch, the same as the fans branch but with BalanceInvite rows.
            RetrofitManager.build()
                    .create(UserService.class)
                    .user_balance_parter_query(page, 20)
                    .compose(RxScheduler.observeOnMainThread())
                    .as(RxScheduler.bindLifecycle(this))
                    .subscribe(new BaseObserver<BaseList<BalanceInvite>>() {
                        @Override
                        public void onSuccess(BaseList<BalanceInvite> balanceInvite) {
                            mIncomeAdapter.loadMoreComplete();
                            // Uses the captured parameter, just as the fans branch does.
                            if (page == 1) {
                                mIncomeAdapter.setNewData(balanceInvite.getList());
                            } else {
                                mIncomeAdapter.addData(balanceInvite.getList());
                            }
                            if (mIncomeAdapter.getData().size() == balanceInvite.getTotalCount()) {
                                mIncomeAdapter.loadMoreEnd();
                            }

                            if (balanceInvite.getTotalCount() == 0) {

                                setEmpty(mIncomeAdapter);
                            }
                            hideLoading();
                        }

                        @Override
                        public void onFail(int errorCode, String msg) {
                            hideLoading();
                            // Rolls the page back just as the fans branch does, so the failed page
                            // is asked for again.
                            DistributionIncomeActivity.this.page = page - 1;
                            mIncomeAdapter.loadMoreFail();
                            toast(msg);
                        }
                    });
        }
    }

    /**
     * Inflates a new empty-state layout with no parent, loads its image with Glide, sets the
     * placeholder text and installs the layout as the adapter's empty view. A new view is inflated
     * on every call.
     */
    private void setEmpty(BaseQuickAdapter baseQuickAdapter) {
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        ImageView img = layout.findViewById(R.id.img);
        Glide.with(this).load(R.drawable.empty_collection).into(img);
        TextView tvText = layout.findViewById(R.id.tv_text);
        tvText.setText("暂时还没有数据");
        baseQuickAdapter.setEmptyView(layout);

    }

    /**
     * Income row adapter using item_currency_detail: signed amount, explanation and creation time.
     */
    private class IncomeAdapter extends BaseQuickAdapter<BalanceInvite, BaseViewHolder> {

        public IncomeAdapter(@Nullable List<BalanceInvite> data) {
            super(R.layout.item_currency_detail, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BalanceInvite item) {
            // An inOrOut of 1 prefixes "+" and any other value prefixes "-". For example, an
            // amount of 5 with inOrOut 2 shows "-5".
            if (item.getInOrOut() == 1) {
                helper.setText(R.id.tv_amount, "+" + item.getAmount()).setText(R.id.tv_inOrOut, item.getExplain());
            } else {
                helper.setText(R.id.tv_amount, "-" + item.getAmount()).setText(R.id.tv_inOrOut, item.getExplain());
            }
            helper.setText(R.id.tv_create_time, item.getCreateTime());
        }
    }

    /**
     * Fans row adapter using item_fans: avatar, nickname and creation time.
     */
    private class FansAdapter extends BaseQuickAdapter<Fans, BaseViewHolder> {

        public FansAdapter(@Nullable List<Fans> data) {
            super(R.layout.item_fans, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Fans item) {
            GlideImgLoader.loadImageAndDefault(mContext, item.getPortraitUri(), helper.getView(R.id.iv_logo));
            helper.setText(R.id.tv_nickname, item.getNickname()).setText(R.id.tv_createTime, item.getCreateTime());
        }
    }

}
