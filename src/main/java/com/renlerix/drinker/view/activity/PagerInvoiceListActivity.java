/*
 * Lists the orders the server says can be invoiced, lets the user tick them, shows a total that
 * the server computes for the ticked set, and passes the ticked ids on to the paper invoice form.
 * The adapter holds the orders and their check flags. checkedIds() reads those flags fresh on
 * every call, so the next button and showAmount() always work from the current ticks. showAmount
 * is handed to the adapter as its callback, so the total is refreshed whenever the adapter calls
 * it.
 */
package com.renlerix.drinker.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.BaseList;
import com.renlerix.drinker.net.bean.CanInvoiceOrder;
import com.renlerix.drinker.net.service.BillService;
import com.renlerix.drinker.view.adapter.PaperInvoiceAdapter;

/**
 * Orders that can be invoiced. The checked orders' ids, joined by commas, go to PaperInvoiceActivity
 * as extra "ids".
 */
public class PagerInvoiceListActivity extends BaseActivity {
    /**
     * Starts with no data because the list arrives later from canInvoiceOrderList. The second
     * argument is the callback the adapter uses to have the total recomputed.
     */
    private final PaperInvoiceAdapter mAdapter = new PaperInvoiceAdapter(null, this::showAmount);
    private TextView mTvMoney;

    @Override
    protected int getContentView() {
        return R.layout.activity_pager_invoice_list;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        ((TextView) findViewById(R.id.tv_amount)).setText("选择开票订单");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mTvMoney = findViewById(R.id.tv_money);
        ((RecyclerView) findViewById(R.id.rlv_list)).setAdapter(mAdapter);
        findViewById(R.id.btn_next).setOnClickListener(v -> {
            // An empty string means nothing is ticked, because checkedIds only appends the ids of
            // checked orders.
            if ("".equals(checkedIds())) {
                toast("请选择订单");
                return;
            }
            // The list activity finishes after it starts the form, so pressing back on the form
            // does not return here.
            startActivity(new Intent(this, PaperInvoiceActivity.class).putExtra("ids", checkedIds()));
            finish();
        });
        RetrofitManager.build().create(BillService.class).canInvoiceOrderList()
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<BaseList<CanInvoiceOrder>>() {
                    @Override
                    public void onSuccess(BaseList<CanInvoiceOrder> data) {
                        // Replaces the whole list with the server's, which also drops any earlier
                        // ticks.
                        mAdapter.setNewData(data.getList());
                    }

                    @Override
                    public void onFail(int code, String message) {
                        toast(message);
                    }
                });
    }

    /**
     * Joins the ids of the checked orders with commas and no trailing separator. A comma goes
     * before every id except the first, decided by whether the builder is still empty. For
     * example, checked ids 12 and 15 give "12,15", and no checked order gives "".
     */
    private String checkedIds() {
        StringBuilder ids = new StringBuilder();
        for (CanInvoiceOrder order : mAdapter.getData()) {
            if (order.isCheck()) {
                ids.append(ids.length() == 0 ? "" : ",").append(order.getId());
            }
        }
        return ids.toString();
    }

    private void showAmount() {
        // With nothing ticked, the total shows zero locally and no request is sent.
        if ("".equals(checkedIds())) {
            mTvMoney.setText("合计：0元");
            return;
        }
        // The server computes the amount for the comma-joined ids. Its reply is shown unchanged
        // between the label and the unit.
        RetrofitManager.build().create(BillService.class).getInvoiceAmount(checkedIds())
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String amount) {
                        mTvMoney.setText("合计：" + amount + "元");
                    }

                    @Override
                    public void onFail(int code, String message) {
                        toast(message);
                    }
                });
    }
}
