/*
 * Logs the user in by phone number with either a password or an SMS code. Input is checked on the
 * UI thread, then the Api object sends the request and posts its reply to the handler. The handler
 * uses msg.what to tell an SMS-code reply from a login reply. A successful login stores tokenId
 * and user_id through SPUtils and closes the screen, and a successful code request locks the code
 * button for 60 seconds.
 */
package com.renlerix.drinker.view.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.entity.CommonDTO;
import com.renlerix.drinker.entity.RegisterBean;
import com.renlerix.drinker.request.Api;

/**
 * 登录：密码登录或短信验证码登录，成功后保存 tokenId 和 user_id 并关闭
 */
public class LoginActivity extends BaseActivity {
    private EditText mEtAccount;
    private EditText mEtPass;
    private EditText mEtCode;
    private TextView mAuthCode;
    private TextView mTvSwitch;
    private View mLlCode;
    /**
     * false shows the password field and true shows the code row; login() reads it to choose which
     * request to send.
     */
    private boolean codeMode;

    /**
     * msg.what: 1 password login, 2 code login, 3 SMS code request.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            // An arg1 of -1 marks a failed request, and it is checked before msg.obj is parsed.
            if (msg.arg1 == -1) {
                toast("网络异常");
                return;
            }
            if (msg.what == 3) {
                // Code replies carry a string status where "0" means success, while login replies
                // below use a RegisterBean with an int status.
                CommonDTO dto = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                if ("0".equals(dto.getStatus())) {
                    toast("验证码发送成功");
                    countDown();
                } else {
                    toast(dto.getError());
                }
                return;
            }
            RegisterBean dto = mGson.fromJson(msg.obj.toString(), RegisterBean.class);
            if (dto.getStatus() == 0) {
                SPUtils.getInstance().put("tokenId", dto.getData().getTokenId());
                // user_id is stored as a string, made by appending an empty string to the id.
                SPUtils.getInstance().put("user_id", dto.getData().getUserId() + "");
                toast("登录成功");
                finish();
            } else {
                toast(dto.getError());
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_amount)).setText("登录");
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        // The handler must exist before Api is built, because replies are delivered to it.
        mApi = new Api(handler, this);
        mEtAccount = findViewById(R.id.et_account);
        mEtPass = findViewById(R.id.et_pass);
        mEtCode = findViewById(R.id.et_code);
        mAuthCode = findViewById(R.id.auth_code);
        mTvSwitch = findViewById(R.id.tv_switch);
        mLlCode = findViewById(R.id.ll_code);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_register).setOnClickListener(v -> startAcvityWithNoData(this, RegisterActivity.class));
        findViewById(R.id.tv_forget).setOnClickListener(v -> startAcvityWithNoData(this, FindBackPasswordActivity.class));
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
        mTvSwitch.setOnClickListener(v -> {
            codeMode = !codeMode;
            mEtPass.setVisibility(codeMode ? View.GONE : View.VISIBLE);
            mLlCode.setVisibility(codeMode ? View.VISIBLE : View.GONE);
            mTvSwitch.setText(codeMode ? "密码登录" : "验证码登录");
        });
        // Only the phone number is checked here. The 3 passed first matches the msg.what that the
        // handler treats as a code-request reply.
        mAuthCode.setOnClickListener(v -> {
            String phone = mEtAccount.getText().toString().trim();
            if (phone.isEmpty()) {
                toast("请输入手机号");
                return;
            }
            mApi.getMobileCode(3, phone, "", "", "1");
        });
    }

    private void login() {
        String phone = mEtAccount.getText().toString().trim();
        if (phone.isEmpty()) {
            toast("请输入手机号");
            return;
        }
        // Each branch validates only the field it sends; text in the hidden field is ignored even
        // if it was filled.
        if (codeMode) {
            String code = mEtCode.getText().toString().trim();
            if (code.isEmpty()) {
                toast("请输入验证码");
                return;
            }
            mApi.codeLogin(2, phone, code, "3");
        } else {
            String pass = mEtPass.getText().toString().trim();
            if (pass.isEmpty()) {
                toast("请输入密码");
                return;
            }
            mApi.login(1, phone, pass, "3");
        }
        // Reached only when a request was sent, since every failed check returns before this line.
        showLoading();
    }

    private void countDown() {
        // Blocks further code requests while the timer runs; onFinish makes the button clickable
        // again.
        mAuthCode.setClickable(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division turns milliseconds into whole seconds, so 45300 ms shows as 45.
                mAuthCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                mAuthCode.setText("再次获取");
                mAuthCode.setClickable(true);
            }
        }.start();
    }
}
