/*
 * Shows one invoice. The id arrives as an intent extra, the detail is fetched from BillService,
 * and refreshData fills the text views. Billing and address info come back as JSON strings inside
 * the detail and are decoded here with Gson. The logistics values and the copy button appear only
 * when the status is not 1.
 */
package com.renlerix.drinker.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.AddressListData;
import com.renlerix.drinker.net.bean.BillInfo;
import com.renlerix.drinker.net.bean.InvoiceDetailBean;
import com.renlerix.drinker.net.service.BillService;

public class InvoiceDetailActivity extends BaseActivity {

    ImageView ivBack;
    TextView tvTitle;
    TextView tvCompanyName;
    TextView tvCode;
    TextView tvAmount;
    TextView tvCreateTime;
    TextView tvAddress;
    TextView tvLogistics;
    TextView tvLogisticsNo;
    TextView tvCopy;
    /**
     * Invoice id from the launching intent; it is 0 when the extra is missing, and that 0 is still
     * sent in the request.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_invoice_detail;
    }

    @Override
    protected void initViews() {
        // ImmersionBar fits the status bar to the view rl_actionbar and uses dark status-bar
        // icons.
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        id = getIntent().getIntExtra("id", 0);
        tvTitle.setText("开票详情");
        // Loading starts only after the id is read, because the request sends that id.
        loadInvoiceDetail();
    }

    private void loadInvoiceDetail() {
        RetrofitManager.build()
                .create(BillService.class)
                .invoiceDetail(id)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<InvoiceDetailBean>() {
                    @Override
                    public void onSuccess(InvoiceDetailBean invoiceDetailBean) {
                        refreshData(invoiceDetailBean);
                    }

                    // Failures are ignored, so the views keep whatever the layout shows by
                    // default.
                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    private void refreshData(InvoiceDetailBean invoiceDetailBean) {
        Gson gson = new Gson();
        AddressListData.ListBean addressInfo = gson.fromJson(invoiceDetailBean.getAddressInfo(), AddressListData.ListBean.class);
        // Billing info arrives as a JSON string inside the detail and is decoded here into
        // BillInfo before its values fill the rows.
        BillInfo billInfo = gson.fromJson(invoiceDetailBean.getBillInfo(), BillInfo.class);
        tvCompanyName.setText(billInfo.getCompanyName());
        tvCode.setText(billInfo.getCode());
        // The amount is prefixed with the yuan sign, so 12.5 shows as ¥12.5.
        tvAmount.setText("¥" + invoiceDetailBean.getAmount());
        tvCreateTime.setText(invoiceDetailBean.getCreateTime());
        // The address row is filled from the billing info's registration value.
        tvAddress.setText(billInfo.getRegistration());
        // With status 1 both logistics rows read 暂无 and the copy button keeps its layout
        // visibility; any other status shows the carrier and tracking number.
        if (invoiceDetailBean.getStatus() == 1) {
            tvLogistics.setText("暂无");
            tvLogisticsNo.setText("暂无");
        } else {
            tvLogistics.setText(invoiceDetailBean.getLogistics());
            tvLogisticsNo.setText(invoiceDetailBean.getLogisticsNo());
            tvCopy.setVisibility(View.VISIBLE);
            // Copies the tracking number from this response to the clipboard, with an empty label.
            tvCopy.setOnClickListener(view -> {
                //获取剪贴板管理器
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("", invoiceDetailBean.getLogisticsNo());

                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtils.showShort("复制成功！");
            });
        }
    }

    /**
     * Bound to the back image; it takes no view because it has only this one action.
     */
    public void onViewClicked() {
        finish();
    }
}
