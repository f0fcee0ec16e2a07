/*
 * Robolectric tests that drive the account screens through their views against the fixture's
 * server. They cover logging in, registering, password reset, the mine tab, profile, addresses,
 * coupons, wallet, recharge, bank cards and withdrawals. Each test types and taps as a user would,
 * waits for a toast or for the activity to finish, and then checks both what the screen shows and
 * what the server's store holds. The private helpers near the top find views by id or by label,
 * pick out the screen a tap opened, and seed the store through API calls before a screen opens.
 */
package com.renlerix.drinker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renlerix.drinker.net.bean.AddressListData;
import com.renlerix.drinker.view.activity.AddBankCardActivity;
import com.renlerix.drinker.view.activity.AddressCenterActivity;
import com.renlerix.drinker.view.activity.AddressSelectActivity;
import com.renlerix.drinker.view.activity.BalanceDetailActivity;
import com.renlerix.drinker.view.activity.BankListActivity;
import com.renlerix.drinker.view.activity.CashOutDetailActivity;
import com.renlerix.drinker.view.activity.CashOutListActivity;
import com.renlerix.drinker.view.activity.CouponActivity;
import com.renlerix.drinker.view.activity.EditAddressActivity;
import com.renlerix.drinker.view.activity.FindBackPasswordActivity;
import com.renlerix.drinker.view.activity.JoinBartenderActivity;
import com.renlerix.drinker.view.activity.LoginActivity;
import com.renlerix.drinker.view.activity.MyCurrencyActivity;
import com.renlerix.drinker.view.activity.OrderConfirmActivity;
import com.renlerix.drinker.view.activity.PayConfirmActivity;
import com.renlerix.drinker.view.activity.RechargeActivity;
import com.renlerix.drinker.view.activity.RegisterActivity;
import com.renlerix.drinker.view.activity.SearchLocationActivity;
import com.renlerix.drinker.view.activity.SettingActivity;
import com.renlerix.drinker.view.activity.UserInfoActivity;
import com.renlerix.drinker.view.activity.WalletActivity;
import com.renlerix.drinker.view.activity.WebViewActivity;
import com.renlerix.drinker.view.activity.WithdrawActivity;
import com.renlerix.drinker.view.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

public class AccountTest extends Fixture {

    /**
     * Missing keys read as "", which is what the logout and refusal tests compare against.
     */
    private static String sp(String key) {
        return SPUtils.getInstance().getString(key, "");
    }

    /**
     * Reads the user as the server stored it, so tests check the saved record rather than only the
     * screen.
     */
    private JsonObject user(String mobile) {
        return server.store().find("users", "mobile", mobile);
    }

    /**
     * Waiting for the success toast makes sure the server has issued the code before a test reads
     * it with codeFor.
     */
    private void askCode(Activity a, String mobile) {
        type(a, R.id.et_account, mobile);
        click(a, R.id.auth_code);
        waitFor(() -> "验证码发送成功".equals(toast()));
    }

    /** Taps the last tab of the main screen, as a user would, and gives the MineFragment's view. */
    private View mineTab(MainActivity m) {
        ((ViewGroup) m.getNavigationBar().getChildAt(1)).getChildAt(4).performClick();
        // Lets the tab switch take effect before the fragments are searched.
        settle();
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    private static String name(Intent i) {
        // Screens are compared by the class name taken from each intent's component.
        return i.getComponent().getClassName();
    }

    /** Taps a view and gives the screen it opens (screens opened before are passed over). */
    private Intent opens(View v) {
        Activity a = (Activity) v.getContext();
        // The work is done in the condition: each call takes one earlier intent off the queue
        // until none remain, so the loop body is empty.
        while (started(a) != null) {
            // skip
        }
        v.performClick();
        // Peeks rather than takes, so the intent stays queued for started to return below.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return started(a);
    }

    /** The row at a position of a list on screen, laid out. */
    private View row(View root, int list, int position) {
        return row((RecyclerView) root.findViewById(list), position);
    }

    private static int rows(Activity a, int list) {
        // Counts the adapter's items, including rows not laid out on screen.
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    private static View labelled(View v, String label) {
        // Searches depth first and returns the first TextView whose whole text equals the label,
        // or null when none does. The empty-state checks rely on that null.
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = labelled(((ViewGroup) v).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps "确定" in the dialog on screen. */
    private void confirm() {
        // Only the most recent dialog is searched, so the confirm dialog must be the last one
        // shown.
        labelled(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        settle();
    }

    private void addAddress(String name, String mobile) {
        // The JSON is built by concatenation, so name and mobile must not contain quotes. Every
        // address is added as not default, with the same region and province.
        call("api/v1/user/address/add", "{\"acceptName\":\"" + name + "\",\"mobile\":\"" + mobile
                + "\",\"location\":\"科技园1号\",\"regions\":\"广东省  深圳市  南山区\",\"provinceId\":440000,\"isDefault\":0}");
    }

    private List<JsonObject> addresses() {
        return server.store().get("addresses");
    }

    private View coupons(CouponActivity a, String status) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Coupon pages are told apart by their "status" argument. The tests use "2", "3" and
            // "4" for the three tabs, in the order the tabs appear.
            if (status.equals(f.getArguments().getString("status"))) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + status);
    }

    private void addCard() {
        call("api/v1/user/user/bank/add", "{\"bankName\":\"工商银行\",\"bank\":\"储蓄卡\",\"bankNo\":\"6222000011112222\"}");
    }

    /** Taps submit after the screen's double-tap guard (800 ms) has passed. */
    private void submitWithdraw(Activity a) {
        // Called twice so the guard window has passed before the tap; a tap inside it would be
        // ignored and the toast would not change.
        settle();
        settle();
        click(a, R.id.btn_submit);
    }

    /**
     * A password login finishes the screen, toasts success, and saves the seeded customer's id "1"
     * together with a token whose value the server chooses.
     */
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
        // tv_switch turns the screen to code login, where et_code is used in place of the
        // password.
        click(a, R.id.tv_switch);
        askCode(a, BARTENDER);
        type(a, R.id.et_code, server.codeFor(BARTENDER));
        click(a, R.id.btn_login);
        waitFor(a::isFinishing);
        assertEquals("2", sp("user_id"));
    }

    /**
     * Local checks toast at once, in field order, while server refusals are waited for. The last
     * line checks that no refusal leaves a token saved.
     */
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

    /**
     * A new number gets a code, registers, opens MainActivity and saves the id the server gave the
     * new user.
     */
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

    /**
     * Each tap fills in one more field and expects the next check's message, so the order of the
     * checks is itself under test.
     */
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
        // With every field filled, the made-up code reaches the server and is refused; only the
        // message prefix is matched.
        waitFor(() -> String.valueOf(toast()).startsWith("注册失败:1"));
        click(a, R.id.tv_info);
        // tv_info opens the agreement page, which is identified by its title extra.
        assertEquals("用户协议及隐私协议", started(a).getStringExtra("title"));
        type(a, R.id.et_account, CUSTOMER);
        click(a, R.id.auth_code);
        // Asking for a code for an already registered number is refused by the server.
        waitFor(() -> "该手机号已注册".equals(toast()));
    }

    @Test
    public void resetForgottenPassword() {
        FindBackPasswordActivity a = open(FindBackPasswordActivity.class);
        askCode(a, CUSTOMER);
        // Once a code is sent, the code button is no longer clickable, so a second code cannot be
        // asked for right away.
        assertFalse(a.findViewById(R.id.auth_code).isClickable());
        type(a, R.id.et_code, server.codeFor(CUSTOMER));
        type(a, R.id.et_pass, "654321");
        type(a, R.id.et_again_pass, "654321");
        click(a, R.id.btn_register);
        waitFor(a::isFinishing);
        assertEquals("密码修改成功", toast());
        // Success returns to LoginActivity, and the server holds the new password.
        assertEquals(LoginActivity.class.getName(), name(started(a)));
        assertEquals("654321", user(CUSTOMER).get("password").getAsString());
    }

    /**
     * Asking for a code for an unknown number is refused. A wrong code is refused by the server,
     * and the stored password stays unchanged.
     */
    @Test
    public void resetPasswordChecks() {
        FindBackPasswordActivity a = open(FindBackPasswordActivity.class);
        click(a, R.id.btn_register);
        assertEquals("请输入手机号", toast());
        type(a, R.id.et_account, "13700000000");
        click(a, R.id.auth_code);
        waitFor(() -> "用户不存在".equals(toast()));
        click(a, R.id.btn_register);
        assertEquals("请输入验证码", toast());
        type(a, R.id.et_code, "000000");
        type(a, R.id.et_pass, "654321");
        click(a, R.id.btn_register);
        assertEquals("请输再次入密码", toast());
        type(a, R.id.et_again_pass, "654320");
        click(a, R.id.btn_register);
        assertEquals("两次密码不一致", toast());
        // The account is switched to a registered one so that only the code is wrong on the last
        // submit.
        type(a, R.id.et_account, CUSTOMER);
        type(a, R.id.et_again_pass, "654321");
        click(a, R.id.btn_register);
        waitFor(() -> String.valueOf(toast()).startsWith("修改失败:"));
        assertEquals("123456", user(CUSTOMER).get("password").getAsString());
    }

    /**
     * The tab shows the seeded customer: the masked phone, the level, the balance printed as a
     * double and tv_integral as a whole number.
     */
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
        // entries and screens are paired by index: entries[i] must open screens[i].
        int[] entries = {R.id.tv_nickname, R.id.ll_address, R.id.tv_mine_coupon, R.id.ll_currency, R.id.ll_wallet, R.id.ll_join};
        Class<?>[] screens = {UserInfoActivity.class, AddressCenterActivity.class, CouponActivity.class,
                MyCurrencyActivity.class, WalletActivity.class, JoinBartenderActivity.class};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(screens[i].getName(), name(opens(mine.findViewById(entries[i]))));
        }
    }

    /**
     * When logged out, the tab toasts a login request and shows the login label and an empty
     * balance. Guarded entries open LoginActivity, while settings opens directly.
     */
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

    /**
     * A bartender sees the other join label, and customer service opens the page the server hosts,
     * with its title.
     */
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

    /**
     * A nickname of only a space is refused, so the check ignores surrounding whitespace.
     */
    @Test
    public void editNicknameAndAvatar() throws Exception {
        login(CUSTOMER);
        UserInfoActivity a = open(UserInfoActivity.class);
        assertEquals("138****0000", text(a, R.id.tv_phone));
        assertEquals("小酌", text(a, R.id.et_nickname));
        type(a, R.id.et_nickname, " ");
        click(a, R.id.btn_submit);
        assertEquals("请输入昵称", toast());
        Intent pick = opens(a.findViewById(R.id.iv_avatar));
        File photo = new File(a.getCacheDir(), "me.jpg");
        // The bytes are arbitrary; the test only checks where the upload ends up.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The picker's answer is delivered by hand, as if a gallery had returned this file's URI.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
        type(a, R.id.et_nickname, "大酌");
        click(a, R.id.btn_submit);
        waitFor(a::isFinishing);
        assertEquals("保存成功", toast());
        assertEquals("大酌", user(CUSTOMER).get("nickname").getAsString());
        String avatar = user(CUSTOMER).get("portraitUri").getAsString();
        // The saved avatar must be a numbered .jpg under /files/, which shows the screen uploaded
        // the file before saving the profile.
        assertTrue(avatar, avatar.matches(".*/files/\\d+\\.jpg"));
    }

    /**
     * Local checks run for old password, new password, then matching, before the server judges the
     * old password. After success, logging out clears both saved keys.
     */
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

    /**
     * The server's answer to an expired token clears both saved keys, not only the token.
     */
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

    /**
     * Rows are newest first, and the name line puts five spaces between name and mobile. The first
     * address added becomes the default, so row 1 starts checked.
     */
    @Test
    public void manageAddresses() {
        login(CUSTOMER);
        addAddress("张三", "13811111111");
        addAddress("李四", "13822222222");
        AddressCenterActivity a = open(AddressCenterActivity.class);
        assertEquals("李四     13822222222", text(row(a, R.id.rv_address, 0), R.id.tv_name));
        assertEquals("广东省  深圳市  南山区科技园1号", text(row(a, R.id.rv_address, 0), R.id.tv_address_detail));
        assertTrue(((CheckBox) row(a, R.id.rv_address, 1).findViewById(R.id.check_box)).isChecked());
        row(a, R.id.rv_address, 0).findViewById(R.id.check_box).performClick();
        settle();
        // The stored isDefault values are read straight from the store after the tap moves the
        // default.
        assertEquals("1 0", addresses().get(0).get("isDefault") + " " + addresses().get(1).get("isDefault"));
        assertTrue(((CheckBox) row(a, R.id.rv_address, 0).findViewById(R.id.check_box)).isChecked());
        row(a, R.id.rv_address, 1).findViewById(R.id.ll_address_delete).performClick();
        // Delete asks for confirmation first; after confirming, both the store and the list hold
        // one address.
        confirm();
        assertEquals(1, addresses().size());
        assertEquals(1, rows(a, R.id.rv_address));
        // Edit opens EditAddressActivity in update mode with the address as a serializable extra.
        // The submit button opens it empty, to add an address.
        Intent edit = opens(row(a, R.id.rv_address, 0).findViewById(R.id.ll_address_edit));
        assertTrue(edit.getBooleanExtra("isUpdate", false));
        assertEquals("李四", ((AddressListData.ListBean) edit.getSerializableExtra("item")).getAcceptName());
        assertEquals(EditAddressActivity.class.getName(), name(opens(a.findViewById(R.id.btn_submit))));
    }

    @Test
    public void pickAnAddressForTheCaller() {
        login(CUSTOMER);
        addAddress("张三", "13811111111");
        // Built by hand so the calling activity can be set before setup runs the screen's
        // lifecycle.
        ActivityController<AddressCenterActivity> c = Robolectric.buildActivity(AddressCenterActivity.class);
        shadowOf(c.get()).setCallingActivity(new ComponentName(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class));
        AddressCenterActivity a = c.setup().get();
        settle();
        row(a, R.id.rv_address, 0).performClick();
        // When there is a caller, a row tap returns the address with result code 1 and finishes.
        assertEquals(1, shadowOf(a).getResultCode());
        assertEquals("张三", ((AddressListData.ListBean) shadowOf(a).getResultIntent().getSerializableExtra("address")).getAcceptName());
        assertTrue(a.isFinishing());
        // The activity was built by hand, so it is also destroyed by hand.
        c.destroy();
    }

    @Test
    public void addAnAddress() {
        login(CUSTOMER);
        EditAddressActivity a = open(EditAddressActivity.class);
        assertEquals("添加收货地址", text(a, R.id.tv_amount));
        type(a, R.id.edt_name, "张三");
        type(a, R.id.edt_phone, "13811111111");
        click(a, R.id.btn_submit);
        // Name and phone alone are not enough; area and detail address are also required.
        assertEquals("请填写完整信息", toast());
        Intent area = opens(a.findViewById(R.id.ll_address));
        AddressSelectActivity regions = open(AddressSelectActivity.class, area);
        for (int list : new int[]{R.id.rvProvince, R.id.rvCity, R.id.rvCountry}) {
            row(regions, list, 0).performClick();
        }
        // The picker's result is passed back by hand, as the framework would do on return.
        shadowOf(a).receiveResult(area, shadowOf(regions).getResultCode(), shadowOf(regions).getResultIntent());
        assertEquals("广东省  深圳市  南山区", text(a, R.id.tv_area));
        Intent place = opens(a.findViewById(R.id.edt_detail_address));
        SearchLocationActivity here = open(SearchLocationActivity.class, place);
        // Waits for the location text, which arrives asynchronously.
        waitFor(() -> text(here, R.id.tv_current).equals("当前位置：宁波市慈溪市"));
        click(here, R.id.tv_current);
        shadowOf(a).receiveResult(place, shadowOf(here).getResultCode(), shadowOf(here).getResultIntent());
        assertEquals("宁波市慈溪市", text(a, R.id.edt_detail_address));
        click(a, R.id.btn_submit);
        waitFor(a::isFinishing);
        assertEquals("添加成功", toast());
        JsonObject saved = addresses().get(0);
        // All saved fields are joined in one string so a single mismatch shows them all. The first
        // address saved is marked as the default.
        assertEquals("张三 13811111111 宁波市慈溪市 440305 30.060169 1", saved.get("acceptName").getAsString() + " " + saved.get("mobile").getAsString()
                + " " + saved.get("location").getAsString() + " " + saved.get("districtId") + " " + saved.get("lat") + " " + saved.get("isDefault"));
    }

    @Test
    public void editAnAddress() {
        login(CUSTOMER);
        addAddress("张三", "13811111111");
        AddressListData.ListBean item = new Gson().fromJson(addresses().get(0), AddressListData.ListBean.class);
        EditAddressActivity a = open(EditAddressActivity.class, new Intent().putExtra("isUpdate", true).putExtra("item", item));
        assertEquals("修改收货地址", text(a, R.id.tv_amount));
        assertEquals("广东省  深圳市  南山区", text(a, R.id.tv_area));
        type(a, R.id.edt_name, "张三丰");
        click(a, R.id.btn_submit);
        waitFor(a::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals(1, addresses().size());
        assertEquals("张三丰", addresses().get(0).get("acceptName").getAsString());
        // The province id of the original address survives an edit of the name.
        assertEquals(440000, addresses().get(0).get("provinceId").getAsInt());
    }

    @Test
    public void pickProvinceCityAndDistrict() {
        AddressSelectActivity a = open(AddressSelectActivity.class);
        assertEquals("广东省", text(row(a, R.id.rvProvince, 0), R.id.tv_name));
        row(a, R.id.rvProvince, 0).performClick();
        row(a, R.id.rvCity, 1).performClick();
        // Pressing back from the district step returns to the city list instead of closing the
        // screen.
        a.onBackPressed();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rvCity).getVisibility());
        assertFalse(a.isFinishing());
        row(a, R.id.rvCity, 0).performClick();
        row(a, R.id.rvCountry, 1).performClick();
        assertEquals(1, shadowOf(a).getResultCode());
        Intent r = shadowOf(a).getResultIntent();
        // The result carries names and ids for province, city and district, joined here for a
        // single comparison.
        assertEquals("广东省440000深圳市440300福田区440304", r.getStringExtra("pname") + r.getStringExtra("pid")
                + r.getStringExtra("cname") + r.getStringExtra("cid") + r.getStringExtra("ccname") + r.getStringExtra("ccid"));
    }

    @Test
    public void myCouponsByStatus() {
        login(CUSTOMER);
        call("api/v1/user/coupon/receive", "{}");
        // One received coupon is marked status 3 in the store so that the used tab has a row.
        server.store().find("userCoupons", "couponId", 401).addProperty("status", 3);
        CouponActivity a = open(CouponActivity.class);
        TabLayout tabs = a.findViewById(R.id.tabs);
        assertEquals("未使用已使用已过期", "" + tabs.getTabAt(0).getText() + tabs.getTabAt(1).getText() + tabs.getTabAt(2).getText());
        View unused = coupons(a, "2");
        assertEquals(2, ((RecyclerView) unused.findViewById(R.id.rv_coupon)).getAdapter().getItemCount());
        View first = row(unused, R.id.rv_coupon, 0);
        assertEquals("满1000减100 满1000元可用 100.0元 未使用", text(first, R.id.tv_title) + " " + text(first, R.id.tv_limit)
                + " " + text(first, R.id.tv_amount) + " " + text(first, R.id.tv_status));
        assertEquals("新人无门槛券 已使用", text(row(coupons(a, "3"), R.id.rv_coupon, 0), R.id.tv_title)
                + " " + text(row(coupons(a, "3"), R.id.rv_coupon, 0), R.id.tv_status));
        // The expired tab is empty and shows its empty label.
        assertTrue(labelled(coupons(a, "4"), "暂时还没有优惠券") != null);
    }

    @Test
    public void pickACouponForAnOrder() {
        login(CUSTOMER);
        call("api/v1/user/coupon/receive", "{}");
        // Order extras switch the screen to picking. Only the unused tab is shown, and a tap
        // returns result code 2 with the amount as a string and the user-coupon id.
        CouponActivity a = open(CouponActivity.class, new Intent().putExtra("provinceId", 440000)
                .putExtra("cityId", 440300).putExtra("limitAmount", 300.0));
        assertEquals(1, ((TabLayout) a.findViewById(R.id.tabs)).getTabCount());
        View unused = coupons(a, "2");
        assertEquals(2, ((RecyclerView) unused.findViewById(R.id.rv_coupon)).getAdapter().getItemCount());
        row(unused, R.id.rv_coupon, 0).performClick();
        assertEquals(2, shadowOf(a).getResultCode());
        Intent r = shadowOf(a).getResultIntent();
        assertEquals("20.0", r.getStringExtra("coupon_amount"));
        assertEquals(server.store().find("userCoupons", "couponId", 402).get("id").getAsInt(), r.getIntExtra("coupon_id", 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void walletShowsTheBalanceAndLeadsOn() {
        login(CUSTOMER);
        WalletActivity a = open(WalletActivity.class);
        // The balance loaded on resume is both shown on screen and carried by the withdraw intent.
        assertEquals("5000.0", text(a, R.id.tv_balance));
        Intent w = opens(a.findViewById(R.id.btn_withdraw));
        assertEquals(WithdrawActivity.class.getName(), name(w));
        assertEquals(5000.0, w.getDoubleExtra("money", 0), 0);
        assertEquals(RechargeActivity.class.getName(), name(opens(a.findViewById(R.id.btn_recharge))));
        assertEquals(BalanceDetailActivity.class.getName(), name(opens(a.findViewById(R.id.tv_balance_detail))));
        assertEquals(BankListActivity.class.getName(), name(opens(a.findViewById(R.id.tv_bank))));
    }

    @Test
    public void balanceHistory() throws Exception {
        login(BARTENDER);
        // The bartender has no entries and sees the empty label.
        assertTrue(labelled(open(BalanceDetailActivity.class).getWindow().getDecorView(), "暂时无数据") != null);
        login(CUSTOMER);
        call("api/v1/user/cash/out/apply", "{\"type\":2,\"amount\":100,\"realName\":\"张三\"}");
        BalanceDetailActivity a = open(BalanceDetailActivity.class);
        assertEquals("余额明细", text(a, R.id.tv_amount));
        View r = row(a, R.id.rv_balance_detail, 0);
        // A withdrawal application shows up as a negative entry.
        assertEquals("提现 -100.0", text(r, R.id.tv_explain) + " " + text(r, R.id.tv_amount));
        // Entries are added with wallet type 2 here and type 1 in wineCoinHistory, matching the
        // kind each screen lists.
        pageTwoFailsAndComes(BalanceDetailActivity.class, R.id.rv_balance_detail, 2);
    }

    @Test
    public void wineCoinHistory() throws Exception {
        login(CUSTOMER);
        server.store().get("walletLogs").add(new Gson().fromJson("{\"userId\":1,\"walletType\":1,\"inOrOut\":1,\"amount\":27,"
                + "\"explain\":\"购物赠送\",\"createTime\":\"2024-09-01 10:00:00\"}", JsonObject.class));
        MyCurrencyActivity a = open(MyCurrencyActivity.class);
        assertEquals("1000", text(a, R.id.tv_integral));
        assertEquals(1, rows(a, R.id.rv_currency_detail));
        // The amount 27 prints as a double, with a plus sign and the coin suffix.
        assertEquals("+27.0酒币", text(row(a, R.id.rv_currency_detail, 0), R.id.tv_amount));
        pageTwoFailsAndComes(MyCurrencyActivity.class, R.id.rv_currency_detail, 1);
    }

    /** 25 entries of one kind: page 2 fails, and is asked for again once the server is back. */
    private void pageTwoFailsAndComes(Class<? extends Activity> screen, int list, int walletType) throws Exception {
        Runnable logs = () -> {
            login(CUSTOMER);
            for (int i = 0; i < 25; i++) {
                server.store().get("walletLogs").add(new Gson().fromJson("{\"userId\":1,\"walletType\":" + walletType
                        + ",\"inOrOut\":1,\"amount\":" + i + ",\"explain\":\"购物赠送\"}", JsonObject.class));
            }
        };
        // Runs once here to seed the entries; the same Runnable is also handed to nextPageFails.
        logs.run();
        RecyclerView rv = open(screen).findViewById(list);
        nextPageFails(rv, 19, logs);
        // Reaching row 24 means all 25 entries have loaded after the retry.
        row(rv, 24);
        assertEquals(25, rv.getAdapter().getItemCount());
    }

    @Test
    public void rechargeStopsAtThePayScreen() {
        login(CUSTOMER);
        RechargeActivity a = open(RechargeActivity.class);
        // The default choice opens the pay screen for a recharge order of 100.
        Intent pay = opens(a.findViewById(R.id.btn_submit));
        assertEquals(PayConfirmActivity.class.getName(), name(pay));
        assertEquals("CZ", pay.getStringExtra("orderType"));
        assertEquals(100.0, pay.getDoubleExtra("realAmount", 0), 0);
        a.findViewById(R.id.rb_50).performClick();
        assertEquals(500.0, opens(a.findViewById(R.id.btn_submit)).getDoubleExtra("realAmount", 0), 0);
        // Typing into rb_200 sets a custom amount and unchecks the preset buttons.
        type(a, R.id.rb_200, "250");
        assertFalse(((RadioButton) a.findViewById(R.id.rb_50)).isChecked());
        pay = opens(a.findViewById(R.id.btn_submit));
        assertEquals(250.0, pay.getDoubleExtra("realAmount", 0), 0);
        JsonObject made = server.store().get("recharges").get(0);
        // Each submit creates an unpaid recharge on the server, three in all. The one read at
        // index 0 must match the last pay intent's order.
        assertEquals(pay.getIntExtra("order", 0), made.get("id").getAsInt());
        assertFalse(made.get("paid").getAsBoolean());
        assertEquals(3, server.store().get("recharges").size());
        type(a, R.id.rb_200, "");
        click(a, R.id.btn_submit);
        assertEquals("请选择充值金额", toast());
        // An empty field and a lone "." are both refused locally.
        type(a, R.id.rb_200, ".");
        click(a, R.id.btn_submit);
        assertEquals("请选择充值金额", toast());
    }

    @Test
    public void aRechargeIsPaidOnlyThroughWeChat() {
        login(CUSTOMER);
        RechargeActivity r = open(RechargeActivity.class);
        PayConfirmActivity a = open(PayConfirmActivity.class, opens(r.findViewById(R.id.btn_submit)));
        assertEquals("余额充值 ￥100.0", text(a, R.id.tv_pay_name) + " " + text(a, R.id.tv_money));
        // Neither payment way pays: balance is refused for a recharge and WeChat cannot be opened.
        // The order stays unpaid and the balance is unchanged.
        for (int way : new int[]{R.id.rb_pay_yue, R.id.rb_pay_wechat}) {
            click(a, R.id.btn_pay);
            ShadowDialog.getLatestDialog().findViewById(way).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay).performClick();
            waitFor(() -> (way == R.id.rb_pay_yue ? "暂不支持该支付方式" : "无法打开微信").equals(toast()));
        }
        assertFalse(server.store().get("recharges").get(0).get("paid").getAsBoolean());
        assertEquals(5000.0, user(CUSTOMER).get("balance").getAsDouble(), 0);
    }

    @Test
    public void addEditAndDeleteABankCard() {
        login(CUSTOMER);
        BankListActivity list = open(BankListActivity.class);
        // There are no cards yet, so the empty label shows. A missing card number is refused
        // before any request is sent.
        assertTrue(labelled(list.getWindow().getDecorView(), "暂时无银行卡") != null);
        assertEquals(AddBankCardActivity.class.getName(), name(opens(list.findViewById(R.id.btn_submit))));
        AddBankCardActivity a = open(AddBankCardActivity.class);
        type(a, R.id.et_bank_name, "工商银行");
        type(a, R.id.et_bank_type, "储蓄卡");
        click(a, R.id.btn_submit);
        assertEquals("请填写完整信息", toast());
        type(a, R.id.et_bank_no, "6222000011112222");
        click(a, R.id.btn_submit);
        waitFor(a::isFinishing);
        assertEquals("添加成功", toast());
        list = open(BankListActivity.class);
        assertEquals("工商银行 储蓄卡 6222000011112222", text(row(list, R.id.rv_bank, 0), R.id.tv_bank_name) + " "
                + text(row(list, R.id.rv_bank, 0), R.id.tv_bank_type) + " " + text(row(list, R.id.rv_bank, 0), R.id.cardNo));
        // Tapping a row opens the card in update mode. The same intent later opens it again for
        // deletion from tv_righttext.
        Intent edit = opens(row(list, R.id.rv_bank, 0));
        assertTrue(edit.getBooleanExtra("isUpdate", false));
        a = open(AddBankCardActivity.class, edit);
        assertEquals("修改银行卡", text(a, R.id.tv_amount));
        type(a, R.id.et_bank_no, "6222000033334444");
        click(a, R.id.btn_submit);
        waitFor(a::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("6222000033334444", server.store().get("banks").get(0).get("bankNo").getAsString());
        a = open(AddBankCardActivity.class, edit);
        click(a, R.id.tv_righttext);
        confirm();
        waitFor(a::isFinishing);
        assertEquals("删除成功", toast());
        assertTrue(server.store().get("banks").isEmpty());
    }

    @Test
    public void withdrawToAPickedCard() {
        login(CUSTOMER);
        addCard();
        WithdrawActivity a = open(WithdrawActivity.class, new Intent().putExtra("money", 5000.0));
        assertEquals("可提现金额：￥5000.0", text(a, R.id.tv_explain));
        Intent pick = opens(a.findViewById(R.id.tv_select_card));
        // isSelect opens the bank list for picking, and a row tap returns the card with result
        // code 2.
        assertTrue(pick.getBooleanExtra("isSelect", false));
        BankListActivity list = open(BankListActivity.class, pick);
        row(list, R.id.rv_bank, 0).performClick();
        assertEquals(2, shadowOf(list).getResultCode());
        shadowOf(a).receiveResult(pick, 2, shadowOf(list).getResultIntent());
        assertEquals("工商银行6222000011112222", text(a, R.id.tv_select_card));
        type(a, R.id.et_amount, "100");
        a.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(a, R.id.btn_submit);
        waitFor(a::isFinishing);
        assertEquals("申请成功", toast());
        assertEquals(1, server.store().get("cashOuts").size());
        // The balance drops when the application is made, from 5000 to 4900.
        assertEquals(4900.0, user(CUSTOMER).get("balance").getAsDouble(), 0);
    }

    @Test
    public void withdrawChecks() {
        login(CUSTOMER);
        WithdrawActivity a = open(WithdrawActivity.class, new Intent().putExtra("money", 5000.0));
        submitWithdraw(a);
        // An empty field, "0" and "." all count as not above zero.
        assertEquals("提现金额应大于0", toast());
        type(a, R.id.et_amount, "0");
        submitWithdraw(a);
        assertEquals("提现金额应大于0", toast());
        type(a, R.id.et_amount, ".");
        submitWithdraw(a);
        assertEquals("提现金额应大于0", toast());
        click(a, R.id.tv_all_withdraw);
        // Withdraw-all fills in the whole balance as a double string.
        assertEquals("5000.0", text(a, R.id.et_amount));
        submitWithdraw(a);
        assertEquals("请选择提现银行卡", toast());
        click(a, R.id.rb_pay_wechat);
        // Choosing WeChat hides the card picker and asks for a real name instead.
        assertEquals(View.GONE, a.findViewById(R.id.tv_select_card).getVisibility());
        submitWithdraw(a);
        assertEquals("请在此输入微信认证的真实姓名", toast());
        type(a, R.id.et_amount, "6000");
        type(a, R.id.et_realName, "张三");
        submitWithdraw(a);
        // An amount above the balance passes the local checks and is refused by the server,
        // leaving no application stored.
        waitFor(() -> "余额不足".equals(toast()));
        assertTrue(server.store().get("cashOuts").isEmpty());
    }

    @Test
    public void withdrawalRecordsAndDetail() {
        login(CUSTOMER);
        addCard();
        int card = server.store().get("banks").get(0).get("id").getAsInt();
        call("api/v1/user/cash/out/apply", "{\"type\":1,\"amount\":100,\"bankId\":" + card + "}");
        call("api/v1/user/cash/out/apply", "{\"type\":2,\"amount\":50,\"realName\":\"张三\"}");
        CashOutListActivity list = open(CashOutListActivity.class);
        assertEquals(2, rows(list, R.id.rv_cash_out));
        // Records are listed newest first, so the bank withdrawal made first is row 1, shown as
        // under review.
        assertTrue(text(row(list, R.id.rv_cash_out, 1), R.id.tv_name).startsWith("提现 ￥100.0    审核中\n"));
        Intent detail = opens(row(list, R.id.rv_cash_out, 1));
        assertEquals(CashOutDetailActivity.class.getName(), name(detail));
        CashOutDetailActivity a = open(CashOutDetailActivity.class, detail);
        assertEquals("￥100.0 审核中 提现到：工商银行 6222000011112222", text(a, R.id.tv_money) + " "
                + text(a, R.id.tv_status) + " " + text(a, R.id.tv_account));
        a = open(CashOutDetailActivity.class, opens(row(list, R.id.rv_cash_out, 0)));
        // The WeChat record shows the real name instead of a card.
        assertEquals("提现到微信：张三", text(a, R.id.tv_account));
    }
}
