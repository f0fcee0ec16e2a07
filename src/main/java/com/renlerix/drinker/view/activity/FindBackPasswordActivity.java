/*
 * Password recovery screen: the user enters a phone number, requests a verification code, then
 * submits the code with a new password typed twice. The code request goes through a Retrofit/Rx
 * call and, on success, starts a 60-second countdown on the code button. The reset itself goes
 * through Api, which reports back to the handler with message what 4. A status of 0 in that reply
 * opens LoginActivity and closes this screen; any other status is shown in a toast with its
 * number.
 */
package com.renlerix.drinker.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.entity.ForgetPasswordBean;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.service.UserService;
import com.renlerix.drinker.request.Api;

/**
 * 找回密码页面
 */

public class FindBackPasswordActivity extends BaseActivity {
    ImageView mIvBack;
    EditText mEtAccount;
    TextView mAuthCode;
    EditText mEtPass;
    EditText mEtAgainPass;
    Button mBtnRegister;
    EditText etCode;
    private String account;
    private String pass;
    private String againPass;


    /**
     * Receives results of the Api calls built in initViews; a message with arg1 of -1 is dropped
     * before any JSON is parsed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 4:   //找回密码
                    // msg.obj is read as the JSON text of the reply; a null obj throws
                    // NullPointerException on toString.
                    ForgetPasswordBean forgetPasswordBean = mGson.fromJson(msg.obj.toString(), ForgetPasswordBean.class);
                    if (forgetPasswordBean.getStatus() == 0) {
                        // Login is started before finish so the user lands on the login screen
                        // once this one closes.
                        startAcvityWithNoData(FindBackPasswordActivity.this, LoginActivity.class);
                        ToastUtils.showShort("密码修改成功");
                        finish();
                    } else {
                        ToastUtils.showShort("修改失败:" + forgetPasswordBean.getStatus());
                    }
                    ;
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_find_back_password;
    }

    @Override
    protected void initViews() {
        // The handler has to exist before Api is built, because Api posts its replies to it; the
        // field initializer guarantees this.
        mApi = new Api(handler, this);
    }

    /**
     * Click target for the back image, the code button and the submit button, wired by the binding
     * class; any other id matches no case and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.auth_code:
                getVerifyCode();
                break;
            case R.id.btn_register:
                // The phone and both passwords are trimmed, but the code is read untrimmed, so a
                // code made only of spaces passes its empty check.
                account = mEtAccount.getText().toString().trim();
                pass = mEtPass.getText().toString().trim();
                againPass = mEtAgainPass.getText().toString().trim();
                // Checks run in form order and stop at the first failure, so each tap shows at
                // most one toast.
                if (account.isEmpty()) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (etCode.getText().toString().equals("")) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                if (pass.isEmpty()) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                if (againPass.isEmpty()) {
                    ToastUtils.showShort("请输再次入密码");
                    return;
                }
                if (!pass.equals(againPass)) {
                    ToastUtils.showShort("两次密码不一致");
                    return;
                }
                // Request code 4 comes back as msg.what in the handler, which is the only case it
                // handles.
                mApi.forgetPassword(4, account, pass, etCode.getText().toString());
                break;
        }
    }


    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        // Unlike the submit path, the phone is not trimmed here, so spaces are sent as typed and
        // only an exactly empty field is rejected.
        String phone = mEtAccount.getText().toString();
        if ("".equals(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // The second argument, 1, is passed unchanged to getVerifyCode.
        RetrofitManager.build()
                .create(UserService.class)
                .getVerifyCode(phone, 1)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.showShort("验证码发送成功");
                        // The countdown starts only after the server accepts the request, so a
                        // failed send leaves the button clickable.
                        new FindBackPasswordActivity.CountDownTimerUtils(mAuthCode, 60000).start();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * 验证码倒计时
     */
    private class CountDownTimerUtils extends CountDownTimer {
        /**
         * The button whose label, colour and clickability the countdown controls.
         */
        private TextView mTextView;

        public CountDownTimerUtils(TextView textView, long millisInFuture) {
            // Ticks every 1000 ms; the label uses integer division, so a tick at 59,400 ms left
            // shows 59.
            super(millisInFuture, 1000);
            mTextView = textView;
        }

        @Override

        public void onTick(long millisUntilFinished) {
            // Clickability is cleared on every tick, so the button stays disabled for the whole
            // countdown.
            mTextView.setClickable(false);
            mTextView.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.colorButtonDisable));
            mTextView.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }

        @Override
        public void onFinish() {
            // Restores the label, colour and click so that a new code can be requested.
            mTextView.setText("再次获取");
            mTextView.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.font_dark_red));
            mTextView.setClickable(true);
        }
    }
}
