/*
 * Drives the bartender side of the app end to end under Robolectric against the stub server that
 * Fixture starts fresh for each test: margin payment and refund, the order tabs, stock, shop and
 * promotion forms, statistics and live positions. Most tests log in through the server's API,
 * prepare state with direct `call` requests, open a screen, tap views, then check the UI and the
 * server's store. The helpers `order` and `shipped` build orders step by step, and `workspace`
 * binds MapService before opening the main screen. `waitFor` and `settle` run the main looper
 * while replies come back, so every check after a tap waits for them first.
 */
package com.renlerix.drinker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.google.gson.JsonObject;
import com.renlerix.drinker.app.MainApplication;
import com.renlerix.drinker.conpoment.constants.ConstValues;
import com.renlerix.drinker.deliverwine.DeliveMainActivity;
import com.renlerix.drinker.deliverwine.view.activity.BartenderInfActivity;
import com.renlerix.drinker.deliverwine.view.activity.MarginRefundActivity;
import com.renlerix.drinker.deliverwine.view.activity.MarginSubmitActivity;
import com.renlerix.drinker.deliverwine.view.activity.OrderGetDetailActivity;
import com.renlerix.drinker.deliverwine.view.activity.PromotionDetailActivity;
import com.renlerix.drinker.deliverwine.view.activity.PromotionSettingActivity;
import com.renlerix.drinker.deliverwine.view.activity.StatisActivity;
import com.renlerix.drinker.deliverwine.view.activity.StockOutActivity;
import com.renlerix.drinker.deliverwine.view.activity.StockOutListActivity;
import com.renlerix.drinker.deliverwine.view.fragment.OrdersingFragment;
import com.renlerix.drinker.net.bean.WeChatPayEvent;
import com.renlerix.drinker.view.activity.LoginActivity;
import com.renlerix.drinker.view.activity.RechargeActivity;
import com.renlerix.drinker.view.activity.SettingActivity;
import com.renlerix.drinker.view.activity.UserInfoActivity;
import com.renlerix.drinker.view.activity.WalletActivity;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class BartenderTest extends Fixture {
    /**
     * Phone of a user whose margin is not paid; the server's store holds it as user id 4 with a
     * bartender record whose status the margin tests read.
     */
    private static final String UNPAID = "13900000003";
    /**
     * Set by `workspace` so that `stopMapService` can destroy the service after the test; it stays
     * null in tests that never open the workspace.
     */
    private ServiceController<MapService> mapService;

    @Before
    public void allowLocation() {
        // Granted before every test, so screens that ask for a location fix take the path where
        // permission is already given.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }


    @After
    public void stopMapService() {
        // Only tests that called `workspace` have a service to destroy.
        if (mapService != null) {
            mapService.destroy();
        }
    }

    @Test
    public void enteringTheWorkspaceAsksForTheMargin() {
        login(UNPAID);
        DeliveMainActivity a = workspace();
        // The margin dialog appears only after the server's reply, so the wait checks both that a
        // dialog exists and that it holds the margin view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_margin) != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("500.0元", text(dialog, R.id.tv_margin));
        // Tapping pay starts the margin payment screen and passes the amount the dialog showed.
        dialog.findViewById(R.id.tv_pay).performClick();
        assertEquals(500d, started(a).getDoubleExtra("margin", 0), 0);
    }

    @Test
    public void workspaceWithoutALocationFixStaysOpen() {
        login(UNPAID);
        // Removing the property takes away the location fix; `clearProperty` returns the old value
        // so the `finally` block can put it back for the tests that run later in the same JVM.
        String fix = System.clearProperty("amap.location");
        try {
            DeliveMainActivity a = workspace();
            assertFalse(a.isFinishing());
            assertNull(ShadowDialog.getLatestDialog()); // the margin is looked up only with a fix
        } finally {
            System.setProperty("amap.location", fix);
        }
    }

    @Test
    public void marginIsPaidFromTheBalance() {
        login(UNPAID);
        // The amount arrives as a double extra and is shown with one decimal and the yuan sign, so
        // 500d reads as "500.0元".
        MarginSubmitActivity a = open(MarginSubmitActivity.class, new Intent().putExtra("margin", 500d));
        assertEquals("500.0元", text(a, R.id.tv_margin));
        click(a, R.id.btn_submit);
        waitFor(a::isFinishing);
        waitFor(() -> "支付成功！".equals(toast()));
        // With no payment option tapped, submitting pays from the balance, and the bartender
        // record of user 4 moves to status 2.
        assertEquals(2, server.store().find("bartenders", "userId", 4).get("status").getAsInt());
        // The 500 margin leaves 300 on the user's balance.
        assertEquals(300d, server.store().find("users", "id", 4).get("balance").getAsDouble(), 0);
    }

    @Test
    public void marginByWeChatStaysUnpaidAndOtherWaysAreRefused() {
        login(UNPAID);
        MarginSubmitActivity a = open(MarginSubmitActivity.class, new Intent().putExtra("margin", 500d));
        click(a, R.id.rb_pay_wechat);
        click(a, R.id.btn_submit);
        // The WeChat choice first records a bond on the server, which stays unpaid until a payment
        // result comes.
        waitFor(() -> !server.store().get("bonds").isEmpty());
        assertFalse(server.store().get("bonds").get(0).get("paid").getAsBoolean());
        // A bare `WeChatPayEvent` posted on the default bus is taken as a failed payment: the
        // failure toast shows and the screen stays open.
        EventBus.getDefault().post(new WeChatPayEvent());
        waitFor(() -> "支付失败".equals(toast()));
        assertFalse(a.isFinishing());
        // Alipay is refused on the client with its own toast, and the screen then closes.
        click(a, R.id.rb_pay_ali);
        click(a, R.id.btn_submit);
        waitFor(() -> "暂不支持该支付方式".equals(toast()));
        waitFor(a::isFinishing);
        // No payment went through, so the bartender record keeps status 1.
        assertEquals(1, server.store().find("bartenders", "userId", 4).get("status").getAsInt());
    }

    @Test
    public void marginIsRefunded() {
        login(BARTENDER);
        MarginRefundActivity a = open(MarginRefundActivity.class);
        click(a, R.id.btn_submit);
        press("确定");
        waitFor(a::isFinishing);
        waitFor(() -> "退保证金成功！".equals(toast()));
        // Refunding puts the bartender record of user 2 back to status 1 and its 500 on the user's
        // balance.
        assertEquals(1, server.store().find("bartenders", "userId", 2).get("status").getAsInt());
        assertEquals(500d, server.store().find("users", "id", 2).get("balance").getAsDouble(), 0);
    }

    @Test
    public void ordersAreListedByStatus() {
        int id = order();
        // The end time is written into the stored order before the workspace loads it, two hours
        // ahead (2 × 3,600,000 ms = 7,200,000 ms), in the same date pattern the list reads.
        stored(id).addProperty("endReceiptTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() + 2 * 3600000L)));
        DeliveMainActivity a = workspace();
        View row = row(orders(a, 0), 0);
        assertEquals("张三", text(row, R.id.tv_name));
        // More than one hour left proves the countdown came from the stored end time and not from
        // zero.
        assertTrue(((CountdownView) row.findViewById(R.id.tv_countDown)).getRemainTime() > 3600000);
        assertEquals("科技园1号", text(row, R.id.tv_address));
        assertEquals("取消", text(row, R.id.tv_btn2));
        assertEquals("接单", text(row, R.id.tv_btn3));
        // Tab 1 holds nothing yet, so its list shows the empty-status text; `find` walks the views
        // for that exact label.
        waitFor(() -> find(orders(a, 1), "当前状态暂时无订单") != null);
    }

    @Test
    public void acceptingAnOrderMovesItToTaken() {
        int id = order();
        DeliveMainActivity a = workspace();
        row(orders(a, 0), 0).findViewById(R.id.tv_btn3).performClick();
        press("确认");
        waitFor(() -> "接单成功".equals(toast()));
        // After acceptance the stored order has status 3, and the row shows up in tab 1 with the
        // stock-out button.
        assertEquals(3, stored(id).get("status").getAsInt());
        assertEquals("确认出库", text(row(orders(a, 1), 0), R.id.tv_btn3));
    }

    @Test
    public void cancellingAnOrderRemovesItAndRefunds() {
        int id = order();
        DeliveMainActivity a = workspace();
        RecyclerView list = orders(a, 0);
        row(list, 0).findViewById(R.id.tv_btn2).performClick();
        press("确认");
        waitFor(() -> "取消成功".equals(toast()));
        // Cancelling gives status 7, drops the row from tab 0's adapter and returns the payment to
        // the customer (user 1), whose balance reads 5000.
        assertEquals(7, stored(id).get("status").getAsInt());
        assertEquals(0, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // The balance is read from the server's store, not from any screen.
        assertEquals(5000d, server.store().find("users", "id", 1).get("balance").getAsDouble(), 0);
    }

    @Test
    public void confirmingStockOutTakesTheGoods() {
        int id = order();
        // The receipt call is made as the bartender, since `order` logs in as them last, so the
        // order opens in tab 1 ready for stock-out.
        call("api/v1/user/bartender/order/receipt", "{\"id\":" + id + "}");
        DeliveMainActivity a = workspace();
        row(orders(a, 1), 0).findViewById(R.id.tv_btn3).performClick();
        press("确认");
        waitFor(() -> "出库成功".equals(toast()));
        assertEquals(4, stored(id).get("status").getAsInt());
        // Stock 101 drops from 20 to 19, the one bottle of the order.
        assertEquals(19, server.store().find("stocks", "id", 101).get("realStock").getAsInt());
        // The button label changes only after the list reloads, so it is polled, and `row` fetches
        // a fresh view each time.
        waitFor(() -> "确认送达".equals(text(row(orders(a, 1), 0), R.id.tv_btn3)));
    }

    @Test
    public void confirmingDeliveryCompletesTheOrder() {
        int id = shipped();
        DeliveMainActivity a = workspace();
        row(orders(a, 1), 0).findViewById(R.id.tv_btn3).performClick();
        press("确认");
        waitFor(() -> "确认送达成功".equals(toast()));
        // Delivery gives status 5 and moves the order to tab 2, where the row shows the delivered
        // text and no third button.
        assertEquals(5, stored(id).get("status").getAsInt());
        View done = row(orders(a, 2), 0);
        assertEquals("已送达", text(done, R.id.tv_remain));
        assertEquals(View.GONE, done.findViewById(R.id.tv_btn3).getVisibility());
    }

    @Test
    public void callingAndNavigatingToTheCustomer() {
        shipped();
        DeliveMainActivity a = workspace();
        View row = row(orders(a, 1), 0);
        row.findViewById(R.id.tv_btn1).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Button 1 dials the customer's mobile from the address made in `order`.
        assertEquals("tel:13800000000", call.getData().toString());
        row.findViewById(R.id.tv_btn2).performClick();
        // With no map app installed, button 2 only shows a toast.
        waitFor(() -> "当前未安装地图软件".equals(toast()));
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        amap.applicationInfo = new ApplicationInfo();
        amap.applicationInfo.packageName = amap.packageName;
        // Installing a package under AMap's name makes the app offer it in a chooser dialog.
        shadowOf(a.getPackageManager()).installPackage(amap);
        row.findViewById(R.id.tv_btn2).performClick();
        settle();
        ListView maps = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picking the first entry starts the route in that package, with the order address's
        // coordinates as destination in the intent data.
        maps.performItemClick(maps.getChildAt(0), 0, 0);
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        assertTrue(route.getDataString().contains("dlat=22.54&dlon=113.95"));
    }

    @Test
    public void orderDetailShowsTheOrderAndShipsIt() {
        int id = order();
        call("api/v1/user/bartender/order/receipt", "{\"id\":" + id + "}");
        OrderGetDetailActivity a = open(OrderGetDetailActivity.class, new Intent().putExtra("order", id));
        waitFor(() -> "张三".equals(text(a, R.id.tv_acceptName)));
        assertEquals("深圳-科技园1号", text(a, R.id.tv_location));
        assertEquals("无", text(a, R.id.tv_remark));
        assertEquals("余额支付", text(a, R.id.tv_pay_type));
        assertEquals("老王酒铺", text(a, R.id.tv_shop_name));
        click(a, R.id.tv_btn3);
        press("确认");
        waitFor(() -> "出库成功".equals(toast()));
        assertEquals(4, stored(id).get("status").getAsInt());
        waitFor(() -> "确认送达".equals(text(a, R.id.tv_btn3)));
        int other = order();
        // Setting the bartender id to 0 in the store makes an order that no bartender holds yet;
        // the customer must still see its detail.
        stored(other).addProperty("bartenderId", 0); // not yet given to a bartender
        login(CUSTOMER);
        OrderGetDetailActivity b = open(OrderGetDetailActivity.class, new Intent().putExtra("order", other));
        waitFor(() -> "张三".equals(text(b, R.id.tv_acceptName)));
    }

    @Test
    public void orderTakingSettingsAreSaved() {
        login(BARTENDER);
        DeliveMainActivity a = workspace();
        ((ViewGroup) ((ViewGroup) a.findViewById(R.id.navigationBar)).getChildAt(1)).getChildAt(1).performClick();
        a.findViewById(R.id.tv_begin_time).performClick(); // before the settings arrive: no picker to send an empty form
        assertFalse(ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        waitFor(() -> "10".equals(text(a, R.id.et_maxCount)));
        assertTrue(((Switch) a.findViewById(R.id.switch_notification)).isChecked());
        assertEquals("23:59", text(a, R.id.tv_end_time));
        type(a, R.id.et_maxCount, "6");
        a.findViewById(R.id.switch_notification).performClick();
        click(a, R.id.btn_submit);
        waitFor(() -> "修改成功！".equals(toast()));
        JsonObject b = server.store().find("bartenders", "userId", 2);
        assertEquals(6, b.get("maxCount").getAsInt());
        // Tapping the switch turns notification off, which the server stores as `hasStart` 0.
        assertEquals(0, b.get("hasStart").getAsInt());
        click(a, R.id.tv_begin_time);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(8, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The saved begin time is written without a leading zero on the hour, so 8:05 is stored as
        // "8:05"; it is polled because the save goes out after the picker closes.
        waitFor(() -> "8:05".equals(b.get("beginTime").getAsString()));
        click(a, R.id.tv_end_time);
        picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Picking 00:00 as end time leaves "23:59" both on screen and in the store, which `settle`
        // lets any reply reach first.
        picker.updateTime(0, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("23:59", text(a, R.id.tv_end_time));
        settle();
        assertEquals("23:59", b.get("endTime").getAsString());
    }

    @Test
    public void wineListShowsStockAndPutsAWineOffTheShelf() {
        login(BARTENDER);
        DeliveMainActivity a = workspace();
        tab(a, 2);
        RecyclerView list = a.findViewById(R.id.rlv_list);
        View row = row(list, 0);
        assertEquals("飞天茅台 53度 500ml", text(row, R.id.tv_title));
        assertEquals("20", text(row, R.id.tv_stock));
        assertEquals("¥2699.0", text(row, R.id.tv_price));
        // The label names the action: "下架" while the wine is on sale, turning into "上架" once it is
        // taken off, when the store records status 2.
        assertEquals("下架", text(row, R.id.tv_stock_updown));
        row.findViewById(R.id.tv_stock_updown).performClick();
        press("确定");
        waitFor(() -> "上架".equals(text(row(list, 0), R.id.tv_stock_updown)));
        assertEquals(2, server.store().find("stocks", "id", 101).get("status").getAsInt());
        row(list, 0).findViewById(R.id.tv_stock_out).performClick();
        // The stock-out button passes the wine id 1 to the stock-out screen.
        assertEquals(1, started(a).getIntExtra("id", 0));
        click(a, R.id.cb_sale);
        // The sale checkbox switches to another list, whose first row is a different wine.
        waitFor(() -> "青岛啤酒经典 500ml×12".equals(text(row(list, 0), R.id.tv_title)));
    }

    @Test
    public void stockIsShippedOut() {
        login(BARTENDER);
        StockOutActivity a = open(StockOutActivity.class, new Intent().putExtra("id", 1));
        click(a, R.id.btn_submit);
        waitFor(() -> "请输入出库数量".equals(toast()));
        type(a, R.id.et_quantity, "99");
        click(a, R.id.btn_submit);
        // A quantity of 99 is above the stock of 20, so it is refused before anything is sent.
        waitFor(() -> "出库数量错误".equals(toast()));
        type(a, R.id.et_quantity, "3");
        type(a, R.id.et_remark, "自用");
        click(a, R.id.btn_submit);
        waitFor(a::isFinishing);
        // Shipping out 3 of 20 leaves 17.
        assertEquals(17, server.store().find("stocks", "id", 101).get("realStock").getAsInt());
    }

    @Test
    public void stockOutRecordsAreListed() {
        login(BARTENDER);
        call("api/v1/user/bartender/stock/out", "{\"id\":1,\"quantity\":2,\"remark\":\"自用\"}");
        StockOutListActivity a = open(StockOutListActivity.class);
        View row = row(a.findViewById(R.id.rlv_list), 0);
        // The record line joins the wine title, four spaces, the stock-out word and the quantity;
        // the second line ends with the remark.
        assertEquals("飞天茅台 53度 500ml    出库 2", text(row, android.R.id.text1));
        assertTrue(text(row, android.R.id.text2).endsWith("自用"));
    }

    @Test
    public void minePageShowsTheBartender() {
        login(BARTENDER);
        DeliveMainActivity a = workspace();
        tab(a, 3);
        waitFor(() -> "老王酒铺".equals(text(a, R.id.tv_nickname)));
        // The phone shows its first three and last four digits with four asterisks between.
        assertEquals("139****0001", text(a, R.id.tv_phone));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_refund_margin).getVisibility());
        click(a, R.id.tv_sales_report);
        assertEquals(StatisActivity.class.getName(), started(a).getComponent().getClassName());
        click(a, R.id.ll_margin);
        assertEquals(500d, started(a).getDoubleExtra("margin", 0), 0);
    }

    @Test
    public void loggedOutWorkspaceAsksToLogIn() {
        DeliveMainActivity a = workspace();
        tab(a, 2);
        waitFor(() -> "请登录！".equals(toast()));
        tab(a, 3);
        assertEquals("登录/注册", text(a, R.id.tv_nickname));
        click(a, R.id.tv_promotion_setting);
        waitFor(() -> "请登录".equals(toast()));
        assertEquals(LoginActivity.class.getName(), started(a).getComponent().getClassName());
        // `getNextStartedActivity` takes the intent it returns, so null here shows the login
        // screen was the only one started.
        assertNull(started(a));
    }

    @Test
    public void minePageLeadsToTheSharedScreens() {
        login(BARTENDER);
        DeliveMainActivity a = workspace();
        tab(a, 3);
        // Each entry view is paired with the screen at the same index of `screens`, so both arrays
        // must keep the same order and length.
        int[] entries = {R.id.tv_recharge, R.id.tv_balance, R.id.iv_setting, R.id.tv_user_inf, R.id.tv_bartender_inf};
        Class<?>[] screens = {RechargeActivity.class, WalletActivity.class, SettingActivity.class, UserInfoActivity.class,
                BartenderInfActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(a, entries[i]);
            assertEquals(screens[i].getName(), started(a).getComponent().getClassName());
        }
        click(a, R.id.ll_kefu);
        // The customer-service page starts only after a reply, so `next` waits for it instead of
        // reading `started` once.
        assertEquals(server.url() + "/files/kefu.html", next(a).getStringExtra("url"));
        click(a, R.id.tv_main);
        assertEquals(MainActivity.class.getName(), started(a).getComponent().getClassName());
        // Going to the main app also closes the workspace.
        assertTrue(a.isFinishing());
    }

    @Test
    public void shopInformationIsEdited() throws Exception {
        login(BARTENDER);
        BartenderInfActivity a = open(BartenderInfActivity.class);
        waitFor(() -> "老王酒铺".equals(text(a, R.id.et_name)));
        type(a, R.id.et_name, "老王新店");
        type(a, R.id.et_mph, "3F");
        click(a, R.id.iv_avatar);
        pick(a);
        click(a, R.id.ll_end_time);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(0, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(a, R.id.tv_righttext);
        waitFor(a::isFinishing);
        waitFor(() -> "修改成功！".equals(toast()));
        JsonObject b = server.store().find("bartenders", "userId", 2);
        assertEquals("老王新店", b.get("name").getAsString());
        // The stored location is the detailed address joined to the typed floor by a hyphen.
        assertEquals("科技园南区8栋-3F", b.get("location").getAsString());
        // After `pick`, the image URL no longer names the old picture.
        assertTrue(!b.get("imgUrl").getAsString().endsWith("/b2.png"));
        assertEquals("23:59", b.get("endTime").getAsString());
    }

    @Test
    public void shopInformationIsChecked() {
        login(BARTENDER);
        BartenderInfActivity a = open(BartenderInfActivity.class);
        waitFor(() -> "老王酒铺".equals(text(a, R.id.et_name)));
        // Fields are cleared in the reverse order the form checks them, so each submit reports
        // only the field cleared last: name first, then phone, address, delivery time.
        type(a, R.id.tv_time_length, "");
        click(a, R.id.tv_righttext);
        waitFor(() -> "请输入配送时长".equals(toast()));
        type(a, R.id.et_location, "");
        click(a, R.id.tv_righttext);
        waitFor(() -> "请输入详细地址".equals(toast()));
        type(a, R.id.et_mobile, "");
        click(a, R.id.tv_righttext);
        waitFor(() -> "请输入联系电话".equals(toast()));
        type(a, R.id.et_name, "");
        click(a, R.id.tv_righttext);
        waitFor(() -> "请输入酒保名称".equals(toast()));
        assertFalse(a.isFinishing());
        // Without a user id the screen has nothing to load: its loading dialog must be closed, and
        // submit reports the failed load instead of sending.
        SPUtils.getInstance().remove("user_id"); // nothing to load: no endless loading, nothing sent
        BartenderInfActivity b = open(BartenderInfActivity.class);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(b, R.id.tv_righttext);
        waitFor(() -> "酒保信息加载失败".equals(toast()));
    }

    @Test
    public void promotionsAreListedAndDeleted() {
        login(BARTENDER);
        PromotionSettingActivity a = open(PromotionSettingActivity.class);
        View row = row(a.findViewById(R.id.rlv_list), 0);
        assertEquals("周末买二送一", text(row, R.id.tv_title));
        assertEquals("展示中", text(row, R.id.tv_status));
        row.findViewById(R.id.tv_edit).performClick();
        // The edit button passes promotion id 301 to the detail screen.
        assertEquals(301, started(a).getIntExtra("id", 0));
        row.findViewById(R.id.tv_delete).performClick();
        press("确定");
        waitFor(() -> server.store().get("promotions").isEmpty());
    }

    @Test
    public void promotionIsCreatedWithACover() throws Exception {
        login(BARTENDER);
        PromotionDetailActivity a = open(PromotionDetailActivity.class);
        type(a, R.id.et_title, "新品上市");
        type(a, R.id.et_remarks, "全场九折");
        click(a, R.id.iv_img);
        pick(a);
        click(a, R.id.btn_submit);
        waitFor(a::isFinishing);
        waitFor(() -> "添加成功！".equals(toast()));
        JsonObject p = server.store().get("promotions").get(0);
        assertEquals("新品上市", p.get("title").getAsString());
        // The cover was uploaded first, so the stored image URL points at the stub server.
        assertTrue(p.get("imgUrl").getAsString().startsWith(server.url()));
    }

    @Test
    public void promotionFormIsChecked() {
        login(BARTENDER);
        PromotionDetailActivity a = open(PromotionDetailActivity.class, new Intent().putExtra("id", 301));
        waitFor(() -> "周末买二送一".equals(text(a, R.id.et_title)));
        // 201 characters is one more than the 200-character limit of the description.
        char[] long201 = new char[201];
        Arrays.fill(long201, '酒');
        type(a, R.id.et_remarks, new String(long201));
        click(a, R.id.btn_submit);
        // With a title present, the length check fires; emptying the description and then the
        // title brings up their own prompts in turn, as the title is checked before the
        // description.
        waitFor(() -> "活动描述不超过200字".equals(toast()));
        type(a, R.id.et_remarks, "");
        click(a, R.id.btn_submit);
        waitFor(() -> "请输入活动描述".equals(toast()));
        type(a, R.id.et_title, "");
        click(a, R.id.btn_submit);
        waitFor(() -> "请输入标题".equals(toast()));
        PromotionDetailActivity b = open(PromotionDetailActivity.class);
        type(b, R.id.et_title, "新品");
        click(b, R.id.btn_submit);
        // A new promotion with a title and no image is stopped at the cover.
        waitFor(() -> "请选择封面".equals(toast()));
    }

    @Test
    public void salesStatisticsDrawTheServersFigures() {
        int id = shipped();
        // The order is shipped but not yet taken over by the customer, so there are no sales: the
        // chart still gets data, but its x axis has no labels.
        StatisActivity none = open(StatisActivity.class); // before the sale: no days, no labels
        BarChart empty = none.findViewById(R.id.chart_total_sale_total);
        waitFor(() -> empty.getData() != null);
        // The formatter returns an empty string for an index without a day.
        assertEquals("", empty.getXAxis().getValueFormatter().getFormattedValue(1));
        call("api/v1/user/order/takeOver", "{\"id\":" + id + "}");
        StatisActivity a = open(StatisActivity.class);
        BarChart chart = a.findViewById(R.id.chart_total_sale_total);
        waitFor(() -> "1".equals(text(a, R.id.tv_sale_total)) && chart.getData() != null);
        assertEquals("2699.0", text(a, R.id.tv_sale_value));
        BarData sold = chart.getData();
        assertEquals("销量(个)", sold.getDataSets().get(0).getLabel());
        // The one bottle counts 1 in the quantity chart and its price, 2699, in the value chart.
        assertEquals(1f, sold.getDataSets().get(0).getValues().get(0).getY(), 0);
        BarData sales = ((BarChart) a.findViewById(R.id.chart_total_sale_value)).getData();
        assertEquals(2699f, sales.getDataSets().get(0).getValues().get(0).getY(), 0);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, chart.getXAxis().getValueFormatter().getFormattedValue(0));
        click(a, R.id.tv_type);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_month).performClick();
        // Month mode shows only year and month, the first seven characters of "yyyy-MM-dd".
        assertEquals(today.substring(0, 7), text(a, R.id.tv_end_time));
        click(a, R.id.tv_search);
        waitFor(() -> today.substring(0, 7).equals(chart.getXAxis().getValueFormatter().getFormattedValue(0)));
    }

    @Test
    public void locationServiceReportsThePositionToTheServer() {
        login(BARTENDER);
        // Zeroing the shared address first makes the later checks prove the location service wrote
        // it in this run.
        ConstValues.delivaAddressMap.setLat(0);
        ConstValues.delivaAddressMap.setLon(0);
        workspace();
        JsonObject b = server.store().find("bartenders", "userId", 2);
        // The server's bartender record, the application instance and
        // `ConstValues.delivaAddressMap` all end with the same reported coordinates.
        waitFor(() -> b.get("lat").getAsDouble() == 30.060169);
        assertEquals(121.158731, b.get("lng").getAsDouble(), 0);
        assertEquals(30.060169, MainApplication.getInstance().lat, 0);
        assertEquals(121.158731, MainApplication.getInstance().lon, 0);
        assertEquals(30.060169, ConstValues.delivaAddressMap.getLat(), 0);
        assertEquals(121.158731, ConstValues.delivaAddressMap.getLon(), 0);
    }

    @Test
    public void orderDetailDrawsThePositionTheSocketBrings() {
        int id = shipped();
        OrderGetDetailActivity a = open(OrderGetDetailActivity.class, new Intent().putExtra("order", id));
        AMap map = ((MapView) a.findViewById(R.id.map)).getMap();
        WebSocket me = socket();
        waitFor(() -> {
            // The message is resent on each poll until a marker shows, so one sent before either
            // side of the socket is ready is not the only try; the inner position is a JSON string
            // inside the `message` field, with type "1".
            me.send("{\"message\":\"{\\\"lat\\\":22.6,\\\"lng\\\":114.1}\",\"type\":\"1\"}");
            settle();
            return !map.getMapScreenMarkers().isEmpty() && map.getMapScreenMarkers().get(0).getPosition().latitude == 22.6;
        });
        assertEquals(114.1, map.getMapScreenMarkers().get(0).getPosition().longitude, 0);
        // Code 1000 is the normal closure of the WebSocket standard.
        me.close(1000, null);
    }

    /** The next screen a started, once it is started. */
    private Intent next(Activity a) {
        // A one-element array carries the intent out of the lambda, which cannot assign a local;
        // `started` takes the intent it returns, so it must be kept, not read again.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = started(a)) != null);
        return next[0];
    }

    /** Answers the picture picker the screen started with a new image, and lets it upload. */
    private void pick(Activity a) throws Exception {
        // Three bytes are enough for the file to exist and be read; the temp file gets a `.png`
        // name so it passes as an image.
        File image = File.createTempFile("picked", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        // `started(a)` must be the picker intent the screen launched last, since the result is
        // matched to it.
        shadowOf(a).receiveResult(started(a), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The upload shows a dialog; its closing means the upload reply came.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The bartender's workspace, with MapService bound as the system would bind it. */
    private DeliveMainActivity workspace() {
        Application app = RuntimeEnvironment.getApplication();
        // `create` runs the service's own setup before its binder is handed out.
        mapService = Robolectric.buildService(MapService.class).create();
        // Registers the binder, so a `bindService` call for MapService from the app gets this
        // service at once.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MapService.class),
                mapService.get().onBind(null));
        return open(DeliveMainActivity.class);
    }

    private void tab(DeliveMainActivity a, int i) {
        ((ViewGroup) ((ViewGroup) a.findViewById(R.id.navigationBar)).getChildAt(1)).getChildAt(i).performClick();
        settle();
    }

    /** The list of order tab i (0 to take, 1 taken, 2 completed). */
    private RecyclerView orders(DeliveMainActivity a, int i) {
        // Takes the first `OrdersingFragment` the activity's fragment manager holds and reads its
        // pager.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrdersingFragment) {
                ViewPager pager = ((OrdersingFragment) f).mViewpager;
                // Each tab's page view must already exist, or `getView` gives null and the lookup
                // fails.
                return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.rv_order_get);
            }
        }
        // Reached when the workspace has no order fragment, which fails the test.
        throw new AssertionError("no order tabs");
    }

    /** A socket to the server as the user logged in last. */
    private WebSocket socket() {
        // The token stored by the last `login` goes in the query string, which is how the socket
        // identifies the user; the listener overrides nothing, as the test only sends.
        return new OkHttpClient().newWebSocket(new Request.Builder().url(server.url() + "/jiubao/api/v1/socket?tokenId="
                + SPUtils.getInstance().getString("tokenId")).build(), new WebSocketListener() {
        });
    }

    /** An order taken and shipped by the bartender (status 4). */
    private int shipped() {
        int id = order();
        // Both calls are made as the bartender, because `order` ends logged in as them.
        call("api/v1/user/bartender/order/receipt", "{\"id\":" + id + "}");
        call("api/v1/user/bartender/order/confirm", "{\"id\":" + id + "}");
        return id;
    }

    /** A paid order of one bottle for the bartender 13900000001, made by the customer; then logs in as the bartender. */
    private int order() {
        login(CUSTOMER);
        call("api/v1/user/address/add", "{\"acceptName\":\"张三\",\"mobile\":\"13800000000\",\"regions\":\"深圳\","
                + "\"location\":\"科技园1号\",\"lat\":22.54,\"lng\":113.95}");
        // The stub server is fresh for each test, so index 0 is the first address added in this
        // test, and a second `order` reuses it.
        int address = server.store().get("addresses").get(0).get("id").getAsInt();
        int id = call("api/v1/user/order/create", "{\"type\":1,\"bartenderId\":2,\"userAddressId\":" + address
                + ",\"reserveTime\":\"尽快\",\"entityList\":[{\"alcoholId\":1,\"quantity\":1}]}")
                .getAsJsonObject("data").get("id").getAsInt();
        // Pays at once, so the order shows up for the bartender.
        call("api/v1/user/pay", "{\"orderId\":" + id + ",\"orderType\":\"JIU\",\"payType\":4,\"subPayType\":1}");
        // Callers continue as the bartender; tests that need the customer log in again.
        login(BARTENDER);
        return id;
    }

    private JsonObject stored(int order) {
        // Returns the order's record from the server's store, which tests both read and change.
        return server.store().find("orders", "id", order);
    }

    /** Taps the button with this label in the dialog last shown. */
    private void press(String label) {
        // If no view carries the label, `find` gives null and the click throws, failing the test.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label).performClick();
        settle();
    }

    private static View find(View v, String label) {
        // Buttons are TextViews too, so dialog buttons match by label; only exact, whole text
        // matches.
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // Depth first, in child order: the first match found wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        // Null when neither this view nor any child carries the label.
        return null;
    }
}
