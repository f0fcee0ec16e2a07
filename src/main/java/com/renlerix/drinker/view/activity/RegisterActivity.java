/*
 * Registration screen that checks the form, requests an SMS verification code, and submits the
 * account through Api. The code request goes through Retrofit and, on success, starts a 60-second
 * countdown on the auth_code text. Submission goes through mApi, which reports back to the handler
 * as a message whose what value matches the request id given to regist(). On a status of 0 the
 * handler saves the token and user id, closes the activities held in ActivityCollector and opens
 * MainActivity.
 */
package com.renlerix.drinker.view.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.MainActivity;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.conpoment.utils.ActivityCollector;
import com.renlerix.drinker.entity.RegisterBean;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.service.UserService;
import com.renlerix.drinker.request.Api;

/**
 * @ClassName RegisterActivity
 * @Description 注册
 */
public class RegisterActivity extends BaseActivity {

    /**
     * Created as a field initializer, so it is bound to the thread that builds the activity, and
     * API replies are handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with arg1 equal to -1 are ignored, so only the other replies are parsed.
            if (msg.arg1 == -1) {
                //handler回调提示
            } else {
                switch (msg.what) {
                    // Case 3 matches the request id 3 passed to mApi.regist(), and other what
                    // values are ignored.
                    case 3:
                        // msg.obj is expected to carry the reply JSON; it is parsed into a
                        // RegisterBean using mGson, which this class does not declare.
                        RegisterBean bean = mGson.fromJson(msg.obj.toString(), RegisterBean.class);
                        if (bean.getStatus() == 0) {
                            // tokenId and user_id are written to the default SharedPreferences,
                            // with the user id stored as a string.
                            SPUtils.getInstance().put("tokenId", bean.getData().getTokenId());
                            SPUtils.getInstance().put("user_id", bean.getData().getUserId() + "");
                            // Tracked activities are closed before MainActivity starts, so it
                            // becomes the only screen after a successful registration.
                            ActivityCollector.removeAllActivity();
                            startAcvityWithNoData(RegisterActivity.this, MainActivity.class);
                            ToastUtils.showShort("注册成功");
                        } else {
                            // A non-zero status is shown with the server's error, for example
                            // "注册失败:1--..." for status 1.
                            ToastUtils.showShort("注册失败:"+ bean.getStatus()+"--"+ bean.getError());
                        }

                        break;
                }
            }
        }
    };
    EditText mEtAccount;
    EditText mEtPass;
    EditText mEtAgainPass;
    Button mBtnRegister;
    EditText etVerify;
    TextView authCode;
    CheckBox cb;
    private String account;
    private String pass;
    private String againPass;

    @Override
    protected int getContentView() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {

        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();

        // mApi must exist before the register button is pressed, because onViewClicked() calls it
        // without a null check.
        mApi = new Api(handler, this);


    }

    /**
     * Receives clicks from the binding for iv_back, tv_info, auth_code and btn_register, and
     * chooses the action by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_info:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "用户协议及隐私协议");
                intent.putExtra("url", "https://www.app-site.example/privacy.html");
                startActivity(intent);
                break;
            case R.id.auth_code:
                getVerifyCode();
                break;
            case R.id.btn_register:
                account = mEtAccount.getText().toString().trim();
                pass = mEtPass.getText().toString().trim();
                againPass = mEtAgainPass.getText().toString().trim();
                String s = etVerify.getText().toString();

                // The checks run in order (phone, code, password, repeated password, match,
                // agreement box), and the first one that fails shows a toast and returns without a
                // request.
                if (account.isEmpty()) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if ("".equals(s)) {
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
                if (!cb.isChecked()) {
                    ToastUtils.showShort("请同意用户协议");
                    return;
                }


                // The first argument 3 is the request id that the handler's case 3 reacts to.
                mApi.regist(3, account, s, pass, "3");

                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {

        // An empty account stops here with a toast, so no request is sent.
        String account = mEtAccount.getText().toString();
        if ("".equals(account)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        RetrofitManager.build().create(UserService.class)
                .getVerifyCode(account, 0)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtils.showShort("验证码发送成功");
                        // 60 * 1000 = 60000 ms; with the one-second interval, the label counts
                        // down, for example 59500 ms left shows "59秒后重新获取".
                        CountDownTimerUtils utils = new CountDownTimerUtils(authCode, (60 * 1000));
                        utils.start();

                    }

                    @Override
                    public void onFail(int i, String s) {
                        ToastUtils.showShort(s);
                    }
                });


    }

    /**
     * 验证码倒计时
     */
    private class CountDownTimerUtils extends CountDownTimer {
        /**
         * The label that the countdown disables, updates and re-enables.
         */
        private TextView mTextView;

        /**
         * @param textView          The TextView
         * @param millisInFuture    表示以『毫秒为单位 倒计时的总数』
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         */
        public CountDownTimerUtils(TextView textView, long millisInFuture) {
            // The tick interval is fixed at 1000 ms, so onTick runs about once per second.
            super(millisInFuture, 1000);
            this.mTextView = textView;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Making the label unclickable stops a second code request while the countdown runs.
            mTextView.setClickable(false);
            mTextView.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.colorButtonDisable));
            mTextView.setText((millisUntilFinished / 1000) + "秒后重新获取");
        }

        @Override
        public void onFinish() {
            mTextView.setText("再次获取");
            mTextView.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.font_dark_red));
            // Clicks are allowed again only when the countdown has finished.
            mTextView.setClickable(true);
        }
    }

}
