/*
 * Screen for asking to have the deposit returned. The back arrow closes it. The submit button
 * opens a confirmation dialog, and its confirm action calls bartender_bond_back on
 * BartenderService, with the result delivered on the main thread and tied to this activity's
 * lifecycle. On success the screen shows a toast and closes; on failure it shows the server
 * message and stays open.
 */
package com.renlerix.drinker.deliverwine.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.service.BartenderService;
import com.renlerix.drinker.view.dialog.BaseDialog;
import com.renlerix.drinker.view.dialog.MessageDialog;

/**
 * 退保证金
 */
public class MarginRefundActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_amount)
    TextView tvAmount;

    @Override
    protected int getContentView() {
        return R.layout.activity_margin_refund;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // tv_amount holds the page heading text here, not a number.
        tvAmount.setText("退保证金");
        // Fits the rl_actionbar title bar below the status bar and switches the status-bar icons
        // to dark so they show against a light header.
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
    }

    @OnClick({R.id.btn_submit, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // No request is made until the user confirms, and onCancel does nothing.
                new MessageDialog.Builder(this).setMessage("确定退还保证金吗?").setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        RetrofitManager.build().create(BartenderService.class).bartender_bond_back()
                                .compose(RxScheduler.observeOnMainThread())
                                .as(RxScheduler.bindLifecycle(MarginRefundActivity.this))
                                .subscribe(new BaseObserver<Object>() {
                                    @Override
                                    public void onSuccess(Object result) {
                                        toast("退保证金成功！");
                                        // The screen closes only on success, so after a failed
                                        // refund the user can press submit again.
                                        finish();
                                    }

                                    @Override
                                    public void onFail(int code, String msg) {
                                        toast(msg);
                                    }
                                });
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                }).show();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
