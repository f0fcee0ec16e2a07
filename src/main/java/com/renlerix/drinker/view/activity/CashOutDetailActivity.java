/*
 * Shows one withdrawal record. It reads the record id from the intent and fetches the record
 * through UserService, then fills amount, status, destination account and application time once
 * the reply arrives. Until then the views keep what the layout shows, and a failure only toasts
 * the server message.
 */
package com.renlerix.drinker.view.activity;

import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.CashOutDetail;
import com.renlerix.drinker.net.service.UserService;

/**
 * 提现详情，extra "id" 为提现记录 id（提现记录列表和推送类型 21 打开）
 */
public class CashOutDetailActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_cash_out_detail;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_amount)).setText("提现详情");
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // A missing "id" extra sends 0 as the record id.
        RetrofitManager.build().create(UserService.class)
                .cash_out_details(getIntent().getIntExtra("id", 0))
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<CashOutDetail>() {
                    @Override
                    public void onSuccess(CashOutDetail data) {
                        ((TextView) findViewById(R.id.tv_money)).setText("￥" + data.getAmount());
                        ((TextView) findViewById(R.id.tv_status)).setText(data.getStatusStr());
                        // type 1 bank card, 2 WeChat (as WithdrawActivity applies)
                        ((TextView) findViewById(R.id.tv_account)).setText(data.getType() == 1
                                ? "提现到：" + data.getBankName() + " " + data.getBankNo()
                                : "提现到微信：" + data.getRealName());
                        ((TextView) findViewById(R.id.tv_time)).setText("申请时间：" + data.getCreateTime());
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // No retry is offered, and the screen stays open with whatever the layout
                        // shows.
                        toast(msg);
                    }
                });
    }
}
