/*
 * Shows stock-out records in a RecyclerView, 20 per page. initViews loads page 1, and the
 * adapter's load-more callback asks for the page after the last one requested. Each response
 * either replaces the list (page 1) or is appended to it. Comparing the rows held with the
 * server's total count then tells the adapter whether more remain.
 */
package com.renlerix.drinker.deliverwine.view.activity;

import android.support.v7.widget.RecyclerView;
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
import com.renlerix.drinker.net.bean.StockRecord;
import com.renlerix.drinker.net.service.BartenderService;

/**
 * 出库记录: the bartender's stock-out records, paged.
 */
public class StockOutListActivity extends BaseActivity {
    private final RecordAdapter mAdapter = new RecordAdapter();
    /**
     * Last page requested, not last page received; load-more asks for this plus one.
     */
    private int page = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_stock_out_list;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        ((TextView) findViewById(R.id.tv_amount)).setText("出库记录");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView rlvList = findViewById(R.id.rlv_list);
        rlvList.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> load(page + 1), rlvList);
        load(1);
    }

    private void load(int page) {
        // The parameter shadows the field, so the page == 1 test in the callback uses this call's
        // page, not one set by a later request.
        this.page = page;
        RetrofitManager.build().create(BartenderService.class).stock_record_query(page, 20)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<BaseList<StockRecord>>() {
                    @Override
                    public void onSuccess(BaseList<StockRecord> data) {
                        if (page == 1) {
                            mAdapter.setNewData(data.getList());
                        } else {
                            mAdapter.addData(data.getList());
                        }
                        // For example, with a total of 45: after pages 1 and 2 the adapter holds
                        // 40 rows, so loading continues; page 3 adds 5 more, 45 >= 45, and
                        // load-more ends.
                        if (mAdapter.getData().size() >= data.getTotalCount()) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        toast(message);
                    }
                });
    }

    private static class RecordAdapter extends BaseQuickAdapter<StockRecord, BaseViewHolder> {
        RecordAdapter() {
            // Uses the platform two-line list item: text1 shows the name and quantity, text2 the
            // creation time and remark.
            super(android.R.layout.simple_list_item_2);
        }

        @Override
        protected void convert(BaseViewHolder helper, StockRecord item) {
            helper.setText(android.R.id.text1, item.getName() + "    出库 " + item.getQuantity())
                    .setText(android.R.id.text2, item.getCreateTime() + "    " + item.getRemark());
        }
    }
}
