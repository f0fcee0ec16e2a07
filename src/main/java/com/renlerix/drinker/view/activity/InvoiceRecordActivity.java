/*
 * Lists the user's invoice records. initViews sets the title, gives the RecyclerView an adapter
 * that starts with no data, registers a row click handler and then loads the list from
 * BillService. A tapped row opens InvoiceDetailActivity with that row's id as the "id" extra,
 * which the detail screen reads.
 */
package com.renlerix.drinker.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.BaseList;
import com.renlerix.drinker.net.bean.InvoiceDetailBean;
import com.renlerix.drinker.net.service.BillService;
import com.renlerix.drinker.view.adapter.InvoiceRecAdapter;

public class InvoiceRecordActivity extends BaseActivity {


    ImageView mIvBack;
    LinearLayout mLlBack;
    TextView mTvAmount;
    TextView mTvRighttext;
    ImageView mIvRightimg;
    RelativeLayout mRlActionbar;
    RecyclerView mRvRecord;

    private InvoiceRecAdapter mInvoiceRecAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_invoice_record;
    }

    @Override
    protected void initViews() {
        mTvAmount.setText("开票记录");
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();

        mRvRecord.setLayoutManager(new LinearLayoutManager(this));
        // Starts with null data; setNewData later replaces it with the server list.
        mInvoiceRecAdapter = new InvoiceRecAdapter(null);
        mRvRecord.setAdapter(mInvoiceRecAdapter);
        mInvoiceRecAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, InvoiceDetailActivity.class);
            // The id is looked up by position in the adapter's current data, so it matches the row
            // shown at that position.
            intent.putExtra("id", mInvoiceRecAdapter.getData().get(position).getId());
            startActivity(intent);
        });
        // The list is loaded after the adapter is attached, so the reply has an adapter to fill.
        loadData();
    }

    private void loadData() {
        RetrofitManager.build()
                .create(BillService.class)
                .invoiceList()
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<BaseList<InvoiceDetailBean>>() {
                    @Override
                    public void onSuccess(BaseList<InvoiceDetailBean> invoiceDetailBeanBaseList) {
                        // Replaces the whole list rather than appending to it; there is no paging
                        // here.
                        mInvoiceRecAdapter.setNewData(invoiceDetailBeanBaseList.getList());
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // The server message is shown as a toast and the list stays as it was.
                        toast(msg);
                    }
                });
    }


    /**
     * Bound to both the back image and ll_back, but only iv_back finishes; a tap on ll_back itself
     * reaches default and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //返回
                finish();
                break;
            default:
                break;
        }
    }
}
