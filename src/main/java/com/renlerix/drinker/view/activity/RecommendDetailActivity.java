/*
 * Shows a paged list of inviter balance records. initViews sets up the RecyclerView and the
 * adapter and loads page 1. The adapter's load-more callback then asks for the next page, and the
 * page field tracks the last page requested. Each response either replaces or extends the adapter
 * data. It ends load-more once the row count reaches the server's total, and shows an empty view
 * when that total is 0.
 */
package com.renlerix.drinker.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.BalanceInvite;
import com.renlerix.drinker.net.bean.BaseList;
import com.renlerix.drinker.net.service.UserService;

import java.util.List;

public class RecommendDetailActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvAmount;
    RecyclerView rlvList;
    private RecommendAdapter mRecommendAdapter;
    /**
     * Holds the last page requested, counting from 1.
     */
    private int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_recommend_detail;
    }

    @Override
    protected void initViews() {
        tvAmount.setText("推荐明细");
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();
        rlvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data and is filled by the first response.
        mRecommendAdapter = new RecommendAdapter(null);
        mRecommendAdapter.bindToRecyclerView(rlvList);
        // The next page number is worked out from the page field each time load-more fires, not
        // when the listener is set.
        mRecommendAdapter.setOnLoadMoreListener(() -> loadList(page + 1), rlvList);
        loadList(page);
    }

    /**
     * Page 1 replaces the rows and later pages append; load-more ends once all records are shown.
     */
    private void loadList(int page) {
        // Stored before the request goes out, so the next load-more counts on from this page. The
        // parameter shadows the field.
        this.page = page;
        RetrofitManager.build()
                .create(UserService.class)
                .user_inviter_balance(page, 20)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<BaseList<BalanceInvite>>() {
                    @Override
                    public void onSuccess(BaseList<BalanceInvite> balanceInvite) {
                        // Ends the load-more that is running before the rows are changed, so
                        // another can be triggered later.
                        mRecommendAdapter.loadMoreComplete();
                        if (page == 1) {
                            mRecommendAdapter.setNewData(balanceInvite.getList());
                        } else {
                            mRecommendAdapter.addData(balanceInvite.getList());
                        }
                        // For example, with a total of 45, the pages bring 20, 40 and then 45
                        // rows, and only the third response ends load-more. The test is equality,
                        // so it relies on the row count landing exactly on the total.
                        if (mRecommendAdapter.getData().size() == balanceInvite.getTotalCount()) {
                            mRecommendAdapter.loadMoreEnd();
                        }
                        // An empty view is set only when the server reports no records at all.
                        if (balanceInvite.getTotalCount() == 0) {
                            View emptyView = LayoutInflater.from(RecommendDetailActivity.this).inflate(R.layout.layout_empty, null);
                            ((TextView) emptyView.findViewById(R.id.tv_text)).setText("暂时无数据");
                            mRecommendAdapter.setEmptyView(emptyView);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        toast(msg);
                    }
                });
    }


    /**
     * Bound to iv_back by the binding, which calls this version that takes no view.
     */
    public void onViewClicked() {
        finish();
    }


    /**
     * Rows use item_currency_detail: the record's text, its time, and its amount signed by inOrOut.
     */
    private class RecommendAdapter extends BaseQuickAdapter<BalanceInvite, BaseViewHolder> {

        public RecommendAdapter(List<BalanceInvite> data) {
            super(R.layout.item_currency_detail, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BalanceInvite item) {
            // An inOrOut of 1 gives "+" and any other value gives "-"; for example, inOrOut 0 with
            // amount 5 shows "-5".
            helper.setText(R.id.tv_amount, (item.getInOrOut() == 1 ? "+" : "-") + item.getAmount())
                    .setText(R.id.tv_inOrOut, item.getExplain())
                    .setText(R.id.tv_create_time, item.getCreateTime());
        }
    }

}
