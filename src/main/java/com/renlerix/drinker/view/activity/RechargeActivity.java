/*
 * Lets the user pick a recharge amount, either from five preset buttons or by typing one, and
 * creates a recharge order for it. The preset group and the text field share the amount field.
 * Choosing a preset clears the text and sets amount. Editing the text unchecks the group and sets
 * amount to -1, which tells recharge to parse the text. Submitting sends amount to the user
 * service and, on success, opens PayConfirmActivity with the returned order's id and amount.
 */
package com.renlerix.drinker.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.Recharge;
import com.renlerix.drinker.net.service.UserService;
import com.renlerix.drinker.utils.RadioButtonGroupHelper;

/**
 * 充值页面
 **/
public class RechargeActivity extends BaseActivity {

    ImageView ivBack;
    TextView tvAmount;
    RadioButton rb10;
    RadioButton rb20;
    RadioButton rb30;
    RadioButton rb50;
    RadioButton rb100;
    EditText rb200;
    RadioButton rbPayWechat;
    RadioGroup rbCashOut;
    Button btnSubmit;
    /**
     * Starts at 100.00, the same value the rb_10 case sets, so a submit before any choice or
     * typing sends 100.00. The value -1 means a typed amount is pending.
     */
    private double amount = 100.00;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and click handlers through RechargeActivity_ViewBinding; those
        // fields stay null until this call.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initViews() {
        tvAmount.setText("充值");
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        // The five presets share one helper, whose clearCheck the text watcher below uses to drop
        // the preset choice.
        RadioButtonGroupHelper groupHelper = new RadioButtonGroupHelper(rb10, rb20, rb30, rb50, rb100);
        groupHelper.setOnCheckedChangeListener((compoundButton, checkedId) -> {
            // Clearing the field runs the watcher below, which unchecks the group and sets amount
            // to -1. The switch therefore has to run after it, to set the amount again and
            // re-check the chosen button.
            rb200.setText("");
            // Each id maps to a fixed amount; for example rb_50 gives 500.00. An unlisted id
            // leaves amount at the -1 the watcher set.
            switch (checkedId) {
                case R.id.rb_10:
                    amount = 100.00;
                    rb10.setChecked(true);
                    break;
                case R.id.rb_20:
                    amount = 200.00;
                    rb20.setChecked(true);
                    break;
                case R.id.rb_30:
                    amount = 300.00;
                    rb30.setChecked(true);
                    break;
                case R.id.rb_50:
                    amount = 500.00;
                    rb50.setChecked(true);
                    break;
                case R.id.rb_100:
                    amount = 1000.00;
                    rb100.setChecked(true);
                    break;
            }
        });
        rb200.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A custom amount replaces any preset choice
                groupHelper.clearCheck();
                amount = -1;
            }
        });
    }

    /**
     * Both iv_back and btn_submit are routed here by the binding, and the method switches on the
     * clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                recharge();
                break;
        }
    }

    /**
     * 充值
     */
    private void recharge() {
        // A typed amount is parsed into amount here, e.g. "250" gives 250.0. It stays until the
        // field changes again and the watcher resets it to -1. Text without a digit, "" or ".",
        // is no amount.
        if (amount == -1 && rb200.getText().toString().matches(".*\\d.*")) {
            amount = Double.valueOf(rb200.getText().toString());
        } else if (amount == -1) {
            // Reached only when amount is -1 and the typed text holds no digit.
            toast("请选择充值金额");
            return;
        }
        RetrofitManager.build().create(UserService.class).user_order_recharge_create(amount)
                .compose(RxScheduler.observeOnMainThread()).as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<Recharge>() {
                    @Override
                    public void onSuccess(Recharge recharge) {
                        // realAmount comes from the server's response, not from the local amount;
                        // orderType is passed as the fixed text "CZ".
                        Intent intent = new Intent(RechargeActivity.this, PayConfirmActivity.class);
                        intent.putExtra("order", recharge.getId());
                        intent.putExtra("orderType", "CZ");
                        intent.putExtra("realAmount", recharge.getAmount());
                        startActivity(intent);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // On failure amount is left as it was, so pressing submit again resends
                        // the same value.
                        toast(message);
                    }
                });
    }
}
