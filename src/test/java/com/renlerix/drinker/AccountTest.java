package com.renlerix.drinker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.renlerix.drinker.view.activity.FindBackPasswordActivity;
import com.renlerix.drinker.view.activity.LoginActivity;
import com.renlerix.drinker.view.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


public class AccountTest extends Fixture {

    /** Also reads ToastUtils' toasts, which carry their text in a custom view. */
    @Override
    protected String toast() {
        Toast t = ShadowToast.getLatestToast();
        TextView v = t == null || t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
        return v == null ? super.toast() : v.getText().toString();
    }

    private static String sp(String key) {
        return SPUtils.getInstance().getString(key, "");
    }

    private JsonObject user(String mobile) {
        return server.store().find("users", "mobile", mobile);
    }

    private void askCode(Activity a, String mobile) {
        type(a, R.id.et_account, mobile);
        click(a, R.id.auth_code);
        waitFor(() -> "验证码发送成功".equals(toast()));
    }

    @Test
    public void logInWithPasswordKeepsTokenAndUserId() {
        LoginActivity a = open(LoginActivity.class);
        type(a, R.id.et_account, CUSTOMER);
        type(a, R.id.et_pass, "123456");
        click(a, R.id.btn_login);
        waitFor(a::isFinishing);
        assertEquals("登录成功", toast());
        assertEquals("1", sp("user_id"));
        assertFalse(sp("tokenId").isEmpty());
    }

    @Test
    public void logInWithSmsCode() {
        LoginActivity a = open(LoginActivity.class);
        click(a, R.id.tv_switch);
        askCode(a, BARTENDER);
        type(a, R.id.et_code, server.codeFor(BARTENDER));
        click(a, R.id.btn_login);
        waitFor(a::isFinishing);
        assertEquals("2", sp("user_id"));
    }

    @Test
    public void logInRefusals() {
        LoginActivity a = open(LoginActivity.class);
        click(a, R.id.btn_login);
        assertEquals("请输入手机号", toast());
        type(a, R.id.et_account, CUSTOMER);
        click(a, R.id.btn_login);
        assertEquals("请输入密码", toast());
        type(a, R.id.et_pass, "654321");
        click(a, R.id.btn_login);
        waitFor(() -> "手机号或密码错误".equals(toast()));
        click(a, R.id.tv_switch);
        click(a, R.id.btn_login);
        assertEquals("请输入验证码", toast());
        type(a, R.id.et_code, "000000");
        click(a, R.id.btn_login);
        waitFor(() -> "验证码错误".equals(toast()));
        assertEquals("", sp("tokenId"));
    }

    @Test
    public void registerSendsTheTypedCodeAndLogsIn() {
        RegisterActivity a = open(RegisterActivity.class);
        askCode(a, "13700000000");
        type(a, R.id.et_verify, server.codeFor("13700000000"));
        type(a, R.id.et_pass, "abc123");
        type(a, R.id.et_again_pass, "abc123");
        click(a, R.id.cb);
        click(a, R.id.btn_register);
        waitFor(() -> "注册成功".equals(toast()));
        assertEquals(MainActivity.class.getName(), started(a).getComponent().getClassName());
        assertEquals(user("13700000000").get("id").getAsString(), sp("user_id"));
        assertFalse(sp("tokenId").isEmpty());
    }

    @Test
    public void registerChecksInOrder() {
        RegisterActivity a = open(RegisterActivity.class);
        click(a, R.id.auth_code);
        assertEquals("请输入手机号", toast());
        click(a, R.id.btn_register);
        assertEquals("请输入手机号", toast());
        type(a, R.id.et_account, "13700000000");
        click(a, R.id.btn_register);
        assertEquals("请输入验证码", toast());
        type(a, R.id.et_verify, "123456");
        click(a, R.id.btn_register);
        assertEquals("请输入密码", toast());
        type(a, R.id.et_pass, "abc123");
        click(a, R.id.btn_register);
        assertEquals("请输再次入密码", toast());
        type(a, R.id.et_again_pass, "abc124");
        click(a, R.id.btn_register);
        assertEquals("两次密码不一致", toast());
        type(a, R.id.et_again_pass, "abc123");
        click(a, R.id.btn_register);
        assertEquals("请同意用户协议", toast());
        click(a, R.id.cb);
        click(a, R.id.btn_register);
        waitFor(() -> toast().startsWith("注册失败:1"));
        click(a, R.id.tv_info);
        assertEquals("用户协议及隐私协议", started(a).getStringExtra("title"));
        type(a, R.id.et_account, CUSTOMER);
        click(a, R.id.auth_code);
        waitFor(() -> "该手机号已注册".equals(toast()));
    }

    @Test
    public void resetForgottenPassword() {
        FindBackPasswordActivity a = open(FindBackPasswordActivity.class);
        askCode(a, CUSTOMER);
        assertFalse(a.findViewById(R.id.auth_code).isClickable());
        type(a, R.id.et_code, server.codeFor(CUSTOMER));
        type(a, R.id.et_pass, "654321");
        type(a, R.id.et_again_pass, "654321");
        click(a, R.id.btn_register);
        waitFor(a::isFinishing);
        assertEquals("密码修改成功", toast());
        assertEquals(LoginActivity.class.getName(), started(a).getComponent().getClassName());
        assertEquals("654321", user(CUSTOMER).get("password").getAsString());
    }
}
