/*
 * Lists the user's withdrawal records in pages of 20 and opens the detail screen for a tapped row.
 * load() fetches the page named by the page field, both for the first call and for each load-more.
 * On success it advances page, appends the rows and decides whether more can load. The adapter's
 * data list is the only record of what has been shown, and taps read the record id from it by
 * position.
 */
package com.renlerix.drinker.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.BaseList;
import com.renlerix.drinker.net.bean.CashOutDetail;
import com.renlerix.drinker.net.service.UserService;

/**
 * 提现记录，20 条一页，滑到底加载下一页
 */
public class CashOutListActivity extends BaseActivity {
    private BaseQuickAdapter<CashOutDetail, BaseViewHolder> mAdapter;
    /**
     * Next page to request, starting at 1. Only a successful reply advances it, so a page that
     * failed is requested again on the next load-more.
     */
    private int page = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_cash_out_list;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_amount)).setText("提现记录");
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView rv = findViewById(R.id.rv_cash_out);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<CashOutDetail, BaseViewHolder>(R.layout.item_text) {
            @Override
            protected void convert(BaseViewHolder helper, CashOutDetail item) {
                // Each row is one text, with amount and status on the first line and application
                // time on the second.
                helper.setText(R.id.tv_name, "提现 ￥" + item.getAmount() + "    " + item.getStatusStr() + "\n" + item.getCreateTime());
            }
        };
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(this, CashOutDetailActivity.class)
                .putExtra("id", mAdapter.getData().get(position).getId())));
        // Scrolling to the end of rv calls load(), which takes no argument and reads the page
        // field.
        mAdapter.setOnLoadMoreListener(this::load, rv);
        load();
    }

    private void load() {
        RetrofitManager.build().create(UserService.class)
                .cash_out_list(page, 20)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<BaseList<CashOutDetail>>() {
                    @Override
                    public void onSuccess(BaseList<CashOutDetail> data) {
                        page++;
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(data.getList());
                        // With totalCount 45, successive pages bring the list to 20, 40 and then
                        // 45 rows; at 45 >= 45 loading ends. A short page does not end loading
                        // unless the count is reached.
                        if (mAdapter.getData().size() >= data.getTotalCount()) {
                            mAdapter.loadMoreEnd();
                        }
                        // An empty result shows a message view instead of a blank list. The check
                        // uses the server total, not the number of rows received.
                        if (data.getTotalCount() == 0) {
                            View empty = LayoutInflater.from(CashOutListActivity.this).inflate(R.layout.layout_empty, null);
                            ((TextView) empty.findViewById(R.id.tv_text)).setText("暂无提现记录");
                            mAdapter.setEmptyView(empty);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Resets the load-more footer so that scrolling to the end tries the same
                        // page again.
                        mAdapter.loadMoreComplete();
                        toast(msg);
                    }
                });
    }
}
