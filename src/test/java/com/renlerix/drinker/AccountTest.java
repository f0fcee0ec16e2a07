package com.renlerix.drinker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.renlerix.drinker.view.activity.FindBackPasswordActivity;
import com.renlerix.drinker.view.activity.JoinBartenderActivity;
import com.renlerix.drinker.view.activity.LoginActivity;
import com.renlerix.drinker.view.activity.RegisterActivity;
import com.renlerix.drinker.view.activity.SettingActivity;
import com.renlerix.drinker.view.activity.UserInfoActivity;
import com.renlerix.drinker.view.activity.WalletActivity;
import com.renlerix.drinker.view.activity.WebViewActivity;
import com.renlerix.drinker.view.fragment.MineFragment;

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
        assertEquals(MainActivity.class.getName(), name(started(a)));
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
        assertEquals(LoginActivity.class.getName(), name(started(a)));
        assertEquals("654321", user(CUSTOMER).get("password").getAsString());
    }

    /** Taps the last tab of the main screen, as a user would, and gives the MineFragment's view. */
    private View mineTab(MainActivity m) {
        ((ViewGroup) m.getNavigationBar().getChildAt(1)).getChildAt(4).performClick();
        settle();
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    private static String name(Intent i) {
        return i.getComponent().getClassName();
    }

    /** Taps a view and gives the screen it opens (screens opened before are passed over). */
    private Intent opens(View v) {
        Activity a = (Activity) v.getContext();
        while (started(a) != null) {
            // skip
        }
        v.performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return started(a);
    }

    @Test
    public void mineTabShowsTheAccountAndOpensItsEntries() {
        login(CUSTOMER);
        View mine = mineTab(open(MainActivity.class));
        assertEquals("小酌", text(mine, R.id.tv_nickname));
        assertEquals("138****0000", text(mine, R.id.tv_phone));
        assertEquals("Lv2", text(mine, R.id.levelName));
        assertEquals("5000.0", text(mine, R.id.tv_balance));
        assertEquals("1000", text(mine, R.id.tv_integral));
        assertEquals("成为酒保", text(mine, R.id.tv_be_join));
        assertEquals(WalletActivity.class.getName(), name(opens(mine.findViewById(R.id.ll_wallet))));
        assertEquals(UserInfoActivity.class.getName(), name(opens(mine.findViewById(R.id.tv_nickname))));
        assertEquals(JoinBartenderActivity.class.getName(), name(opens(mine.findViewById(R.id.ll_join))));
    }

    @Test
    public void mineTabAsksToLogInExceptForSettings() {
        View mine = mineTab(open(MainActivity.class));
        waitFor(() -> "请先登录".equals(toast()));
        assertEquals("登录/注册", text(mine, R.id.tv_nickname));
        assertEquals("", text(mine, R.id.tv_balance));
        for (int id : new int[]{R.id.ll_address, R.id.ll_join, R.id.iv_one}) {
            assertEquals(LoginActivity.class.getName(), name(opens(mine.findViewById(id))));
            assertEquals("请登录", toast());
        }
        assertEquals(SettingActivity.class.getName(), name(opens(mine.findViewById(R.id.iv_setting))));
    }

    @Test
    public void customerServiceOpensTheServersPage() {
        login(BARTENDER);
        View mine = mineTab(open(MainActivity.class));
        assertEquals("切换酒保", text(mine, R.id.tv_be_join));
        Intent i = opens(mine.findViewById(R.id.ll_kefu));
        assertEquals(WebViewActivity.class.getName(), name(i));
        assertEquals("客服", i.getStringExtra("title"));
        assertEquals(server.url() + "/files/kefu.html", i.getStringExtra("url"));
    }

    @Test
    public void editNickname() {
        login(CUSTOMER);
        UserInfoActivity a = open(UserInfoActivity.class);
        assertEquals("138****0000", text(a, R.id.tv_phone));
        assertEquals("小酌", text(a, R.id.et_nickname));
        type(a, R.id.et_nickname, " ");
        click(a, R.id.btn_submit);
        assertEquals("请输入昵称", toast());
        type(a, R.id.et_nickname, "大酌");
        click(a, R.id.btn_submit);
        waitFor(a::isFinishing);
        assertEquals("保存成功", toast());
        assertEquals("大酌", user(CUSTOMER).get("nickname").getAsString());
        assertEquals(server.url() + "/files/u1.png", user(CUSTOMER).get("portraitUri").getAsString());
    }

    @Test
    public void changePasswordThenLogOut() {
        login(CUSTOMER);
        SettingActivity a = open(SettingActivity.class);
        click(a, R.id.btn_submit);
        assertEquals("请输入原密码", toast());
        type(a, R.id.et_old_pass, "111111");
        click(a, R.id.btn_submit);
        assertEquals("请输入新密码", toast());
        type(a, R.id.et_pass, "654321");
        click(a, R.id.btn_submit);
        assertEquals("两次密码不一致", toast());
        type(a, R.id.et_again_pass, "654321");
        click(a, R.id.btn_submit);
        waitFor(() -> "原密码错误".equals(toast()));
        type(a, R.id.et_old_pass, "123456");
        click(a, R.id.btn_submit);
        waitFor(a::isFinishing);
        assertEquals("654321", user(CUSTOMER).get("password").getAsString());
        a = open(SettingActivity.class);
        click(a, R.id.btn_logout);
        assertEquals("已退出登录", toast());
        assertEquals("", sp("tokenId"));
        assertEquals("", sp("user_id"));
    }

    @Test
    public void anExpiredLoginIsClearedWhole() {
        SPUtils.getInstance().put("tokenId", "expired");
        SPUtils.getInstance().put("user_id", "1");
        SettingActivity a = open(SettingActivity.class);
        type(a, R.id.et_old_pass, "123456");
        type(a, R.id.et_pass, "654321");
        type(a, R.id.et_again_pass, "654321");
        click(a, R.id.btn_submit);
        waitFor(() -> "请先登录".equals(toast()));
        assertEquals("", sp("tokenId"));
        assertEquals("", sp("user_id"));
    }
}
