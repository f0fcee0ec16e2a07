/*
 * Changes the user's password after checking the form locally, and logs out by blanking the stored
 * session values. The password change is one server call with the old and new passwords. Success
 * closes the page, and failure shows the server's message.
 */
package com.renlerix.drinker.view.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.service.UserService;

/**
 * 设置：修改密码、退出登录
 */
public class SettingActivity extends BaseActivity {
    private EditText mEtOldPass;
    private EditText mEtPass;
    private EditText mEtAgainPass;

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_amount)).setText("设置");
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mEtOldPass = findViewById(R.id.et_old_pass);
        mEtPass = findViewById(R.id.et_pass);
        mEtAgainPass = findViewById(R.id.et_again_pass);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_submit).setOnClickListener(v -> changePassword());
        findViewById(R.id.btn_logout).setOnClickListener(v -> {
            // Logging out only overwrites tokenId and user_id in the default SharedPreferences
            // with empty strings. Nothing is sent to the server.
            SPUtils.getInstance().put("tokenId", "");
            SPUtils.getInstance().put("user_id", "");
            toast("已退出登录");
            finish();
        });
    }

    private void changePassword() {
        // Every field is trimmed, so spaces at either end never become part of a password. The
        // confirmation field is trimmed the same way before the comparison.
        String oldPass = mEtOldPass.getText().toString().trim();
        String pass = mEtPass.getText().toString().trim();
        // The checks run in order (old, new, confirmation) and stop at the first failure with a
        // single message.
        if (oldPass.isEmpty()) {
            toast("请输入原密码");
            return;
        }
        if (pass.isEmpty()) {
            toast("请输入新密码");
            return;
        }
        if (!pass.equals(mEtAgainPass.getText().toString().trim())) {
            toast("两次密码不一致");
            return;
        }
        // Only the old and new passwords are sent. The confirmation never leaves the device.
        RetrofitManager.build().create(UserService.class)
                .user_changePassword(oldPass, pass)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        toast("修改成功");
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }
}
