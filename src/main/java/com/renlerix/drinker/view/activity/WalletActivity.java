/*
 * Shows the wallet balance from the server and sends the recharge, withdraw, balance detail and
 * bank card buttons to their screens. initViews wires the views once. onResume asks the server for
 * the wallet detail each time the screen comes forward and keeps the balance in a field. The
 * withdraw button reads that field when tapped and passes it on as the double extra "money".
 */
package com.renlerix.drinker.view.activity;

import android.content.Intent;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.net.BaseSubscriber;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.WalletDetail;
import com.renlerix.drinker.net.service.UserService;

/**
 * 我的钱包：余额，充值、提现、余额明细、银行卡入口
 */
public class WalletActivity extends BaseActivity {
    private TextView mTvBalance;
    /**
     * Last balance the server returned. It is 0.0 until the first request in onResume succeeds,
     * and stays as it was when a request fails.
     */
    private double balance;

    @Override
    protected int getContentView() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_amount)).setText("我的钱包");
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mTvBalance = findViewById(R.id.tv_balance);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_recharge).setOnClickListener(v -> startAcvityWithNoData(this, RechargeActivity.class));
        findViewById(R.id.btn_withdraw).setOnClickListener(v ->
                startActivity(new Intent(this, WithdrawActivity.class).putExtra("money", balance)));
        findViewById(R.id.tv_balance_detail).setOnClickListener(v -> startAcvityWithNoData(this, BalanceDetailActivity.class));
        findViewById(R.id.tv_bank).setOnClickListener(v -> startAcvityWithNoData(this, BankListActivity.class));
    }

    /**
     * Reloads on every return, after a recharge or a withdrawal.
     */
    @Override
    protected void onResume() {
        super.onResume();
        RetrofitManager.build().create(UserService.class)
                .user_wallet_detail()
                .compose(RxScheduler.flowableOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseSubscriber<WalletDetail>() {
                    @Override
                    public void onSuccess(WalletDetail data) {
                        balance = data.getBalance();
                        // Concatenating with "" prints the double the way Java does, so a balance
                        // of 5000 shows as "5000.0".
                        mTvBalance.setText(balance + "");
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // The screen keeps the old balance, and only the server's message is
                        // toasted.
                        toast(msg);
                    }
                });
    }
}
