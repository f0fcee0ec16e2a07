/*
 * Robolectric tests that drive the app's screens against a fake server whose data store the tests
 * read and edit directly through Fixture helpers. Each test logs a user in, opens activities, taps
 * views and checks both the text shown and what reached the server store. Push tests broadcast
 * JPush intents to the app and inspect the screen started, while the observe helpers feed
 * hand-built replies into BaseObserver. The helpers pick, photo, tab and opens chain screens
 * together: pick runs a screen started for a result and hands its result back, and photo answers a
 * system picker request with a file written into the cache.
 */
package com.renlerix.drinker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.renlerix.drinker.deliverwine.DeliveMainActivity;
import com.renlerix.drinker.event.RefreshGetOrderEvent;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.BaseResponse;
import com.renlerix.drinker.net.BaseSubscriber;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.service.UserService;
import com.renlerix.drinker.view.activity.AddressCenterActivity;
import com.renlerix.drinker.view.activity.AddressSelectActivity;
import com.renlerix.drinker.view.activity.CashOutDetailActivity;
import com.renlerix.drinker.view.activity.CorporateWineActivity;
import com.renlerix.drinker.view.activity.DistributionIncomeActivity;
import com.renlerix.drinker.view.activity.InvoiceDetailActivity;
import com.renlerix.drinker.view.activity.InvoiceRecordActivity;
import com.renlerix.drinker.view.activity.JoinBartenderActivity;
import com.renlerix.drinker.view.activity.JoinDetailActivity;
import com.renlerix.drinker.view.activity.MineRecommendActivity;
import com.renlerix.drinker.view.activity.MsgNotify2Activity;
import com.renlerix.drinker.view.activity.MsgNotifyActivity;
import com.renlerix.drinker.view.activity.NewsActivity;
import com.renlerix.drinker.view.activity.NewsDetailActivity;
import com.renlerix.drinker.view.activity.NoticeActivity;
import com.renlerix.drinker.view.activity.OrderDetailActivity;
import com.renlerix.drinker.view.activity.PagerInvoiceListActivity;
import com.renlerix.drinker.view.activity.PaperInvoiceActivity;
import com.renlerix.drinker.view.activity.PaperInvoiceSuccessActivity;
import com.renlerix.drinker.view.activity.RecommendDetailActivity;
import com.renlerix.drinker.view.activity.RefundDetailActivity;
import com.renlerix.drinker.view.fragment.HomeFragment;
import com.renlerix.drinker.view.fragment.MineFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import cn.jpush.android.service.JPushMessageReceiver;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MoreTest extends Fixture {

    /** Waits until the view shows the text. */
    private void see(Activity a, int id, String shown) {
        // Polls through waitFor until the view's text equals shown; putting shown first means a
        // null text counts as not yet shown rather than throwing.
        waitFor(() -> shown.equals(text(a, id)));
    }

    private void seeToast(String shown) {
        // Same polling as see, but on the latest toast.
        waitFor(() -> shown.equals(toast()));
    }

    @Test
    public void inviteFriendsShowsMyCodeAndFans() {
        login(CUSTOMER);
        MineRecommendActivity a = open(MineRecommendActivity.class);
        see(a, R.id.tv_invite, "我的邀请码：JB8K2Q\n已邀请1人");
        assertEquals("好友小李", text(row(a, R.id.rlv_fans, 0), R.id.tv_nickname));
        click(a, R.id.tv_righttext);
        // Opening the detail with the intent that a started carries over whatever extras the tap
        // put in.
        RecommendDetailActivity detail = open(RecommendDetailActivity.class, started(a));
        // The detail screen's view with id tv_amount holds its title, not an amount.
        assertEquals("推荐明细", text(detail, R.id.tv_amount));
        View newest = row(detail, R.id.rlv_list, 0);
        assertEquals("+8.8", text(newest, R.id.tv_amount));
        assertEquals("邀请好友首单奖励", text(newest, R.id.tv_inOrOut));
        assertEquals("2024-03-01 12:00:00", text(row(detail, R.id.rlv_list, 1), R.id.tv_create_time));
        // Exactly two rows, so rows 0 and 1 are this user's whole log.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rlv_list)).getAdapter().getItemCount());
        click(detail, R.id.iv_back);
        assertTrue(detail.isFinishing());
        login(BARTENDER);
        // The bartender has no log, so the list shows one placeholder row whose tv_text carries
        // the no-data message.
        RecommendDetailActivity none = open(RecommendDetailActivity.class);
        assertEquals("暂时无数据", text(row(none, R.id.rlv_list, 0), R.id.tv_text));
    }

    @Test
    public void shareToWechatReportsItCannotBeMade() {
        login(CUSTOMER);
        MineRecommendActivity a = open(MineRecommendActivity.class);
        click(a, R.id.btn_share);
        // The share button leads to this toast; the test expects no share to start.
        seeToast("WeChat is not installed");
    }

    @Test
    public void distributionIncomeShowsFansAndEarnings() throws Exception {
        login(CUSTOMER);
        // Puts one log record in the store for user 1 with amount 12.5, which the income tab is
        // expected to list as the single earning.
        JsonObject log = new JsonObject();
        log.addProperty("userId", 1);
        log.addProperty("walletType", 3);
        log.addProperty("inOrOut", 1);
        log.addProperty("amount", 12.5);
        log.addProperty("explain", "好友消费分成");
        server.store().get("walletLogs").add(log);
        DistributionIncomeActivity a = open(DistributionIncomeActivity.class);
        // A count of 1 matches the one fan, 好友小李, checked below.
        see(a, R.id.tv_inviterCount, "1");
        assertEquals("12.5", text(a, R.id.tv_totalIntegral));
        assertEquals("好友小李", text(row(a, R.id.rlv_fans, 0), R.id.tv_nickname));
        // Calls the fan list service directly, page 1 of size 20, and blocks on the first
        // emission, so the screen and the raw API are checked against the same server data.
        assertEquals("好友小李", RetrofitManager.build().create(UserService.class).user_fans_list(1, 20).blockingFirst()
                .getData().getList().get(0).getNickname());
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Selecting tab 1 switches to the income list; settle lets its load run before rows are
        // read.
        settle();
        assertEquals("+12.5", text(row(a, R.id.rlv_income, 0), R.id.tv_amount));
        assertEquals("好友消费分成", text(row(a, R.id.rlv_income, 0), R.id.tv_inOrOut));
        // 45 fans and 44 earnings come in pages of 20; the fans' third page, failed once, is asked
        // for again
        Runnable more = () -> {
            login(CUSTOMER);
            for (int i = 0; i < 44; i++) {
                // deepCopy gives each added record its own JsonObject instead of putting one
                // shared instance into the list 44 times.
                server.store().get("users").add(server.store().find("users", "id", 5).deepCopy());
                server.store().get("walletLogs").add(log.deepCopy());
            }
        };
        more.run();
        DistributionIncomeActivity all = open(DistributionIncomeActivity.class);
        RecyclerView fans = all.findViewById(R.id.rlv_fans);
        // Row 19 is the last row of the first page of 20; settle lets the next page arrive.
        row(fans, 19);
        settle();
        // Row 39 ends the second page, so the request that fails once here is the one for page
        // three.
        nextPageFails(fans, 39, more);
        // Row 44 is the 45th fan and the last row of page three, present only once the retried
        // request succeeded.
        row(fans, 44);
        ((TabLayout) all.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Rows 19, 39 and 43 cross the same page boundaries in the income list; 43 is the 44th and
        // last earning.
        row(all, R.id.rlv_income, 19);
        row(all, R.id.rlv_income, 39);
        row(all, R.id.rlv_income, 43);
    }

    /** What a BaseObserver reports for one reply, or for a failed call. */
    private List<String> observe(Observable<BaseResponse<String>> reply) {
        // Each callback becomes one string; onFail also records the tokenId stored at that moment,
        // so a caller can tell whether the login was still there when onFail ran.
        List<String> out = new ArrayList<>();
        // Observable.just and Observable.error, the only sources used here, emit during subscribe
        // on this thread, so out is filled by the time it is returned.
        reply.subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                out.add("ok " + s);
            }

            @Override
            public void onFail(int code, String msg) {
                out.add(code + " " + msg + " " + SPUtils.getInstance().getString("tokenId"));
            }
        });
        return out;
    }

    private BaseResponse<String> reply(String json) {
        // The anonymous TypeToken subclass keeps the type argument, so Gson reads data as a
        // String; a plain class literal would lose it.
        return new Gson().fromJson(json, new TypeToken<BaseResponse<String>>() { }.getType());
    }

    private List<String> observe(String json) {
        // Wraps the parsed reply in a one-item Observable, as a Retrofit call would emit it.
        return observe(Observable.just(reply(json)));
    }

    @Test
    public void expiredLoginIsClearedWhenTheServerRefusesIt() {
        // A stored login the server refuses: opening any screen that needs the user should show
        // the login toast and empty both stored keys.
        SPUtils.getInstance().put("tokenId", "expired");
        SPUtils.getInstance().put("user_id", "1");
        open(MineRecommendActivity.class);
        seeToast("请先登录");
        assertEquals("", SPUtils.getInstance().getString("tokenId"));
        assertEquals("", SPUtils.getInstance().getString("user_id"));
    }

    @Test
    public void baseObserverSortsRepliesByStatus() {
        login(CUSTOMER);
        // Status 0 goes to onSuccess with data, giving "ok x".
        assertEquals("[ok x]", observe("{\"status\":0,\"data\":\"x\"}").toString());
        // Status 1 goes to onFail with the status and the error text, and the token is still
        // stored when onFail runs.
        assertEquals("[1 余额不足 " + SPUtils.getInstance().getString("tokenId") + "]",
                observe("{\"status\":1,\"error\":\"余额不足\"}").toString());
        // A transport error becomes code 400 with a network message; checking only the prefix,
        // which ends with the space before the token, keeps the check independent of the token
        // value.
        assertTrue(observe(Observable.error(new IOException("down"))).get(0).startsWith("400 Please check your network status "));
        List<String> out = new ArrayList<>();
        // BaseSubscriber does the same for a Flowable; its out leaves out the token, so the full
        // string can be compared.
        Flowable.<BaseResponse<String>>error(new IOException("down")).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                out.add("ok " + s);
            }

            @Override
            public void onFail(int code, String msg) {
                out.add(code + " " + msg);
            }
        });
        assertEquals("[400 Please check your network status]", out.toString());
        // expiry: onFail still sees the login, which is cleared after
        assertTrue(observe("{\"status\":101,\"error\":\"请先登录\"}").get(0).startsWith("101 请先登录 "));
        assertEquals("", SPUtils.getInstance().getString("tokenId"));
        assertEquals("", SPUtils.getInstance().getString("user_id"));
    }

    /** A new unpaid order of one wine (id 1) from bartender 2 for the logged-in customer. */
    private int order() {
        call("api/v1/user/address/add", "{\"acceptName\":\"张三\",\"mobile\":\"13800000000\",\"location\":\"科技园1号\",\"regions\":\"广东省深圳市南山区\"}");
        int address = server.store().get("addresses").get(0).get("id").getAsInt();
        // The order id is read from data.id of the create reply.
        return call("api/v1/user/order/create", "{\"type\":1,\"bartenderId\":2,\"userAddressId\":" + address
                + ",\"entityList\":[{\"alcoholId\":1,\"quantity\":1}]}").getAsJsonObject("data").get("id").getAsInt();
    }

    private Intent push(String kind, String type, Object id) {
        // The extras JSON carries type and orderId as strings, so an int id of 7 is sent as "7".
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushMessageReceiver.ACTION).putExtra("kind", kind)
                .putExtra("extras", "{\"type\":\"" + type + "\",\"orderId\":\"" + id + "\"}"));
        // settle lets the receiver run before the started activity is read; the result is null
        // when the push opened nothing.
        settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tappedPushOpensTheOrder() {
        login(CUSTOMER);
        int id = order();
        // Type 1 opens the order, passing its id in the "order" extra.
        Intent opened = push("opened", "1", id);
        assertEquals(id, opened.getIntExtra("order", 0));
        OrderDetailActivity a = open(OrderDetailActivity.class, opened);
        // The order is still unpaid, so its detail shows the payment countdown.
        see(a, R.id.tv_status, "付款剩余时间");
    }

    @Test
    public void pushTypesChooseTheScreen() {
        // Types 4 and 21 open the refund and cash-out details.
        assertEquals(RefundDetailActivity.class.getName(), push("opened", "4", 7).getComponent().getClassName());
        assertEquals(CashOutDetailActivity.class.getName(), push("opened", "21", 8).getComponent().getClassName());
        Intent delive = push("opened", "12", 9);
        // Type 12 opens the delivery side; the test also requires FLAG_ACTIVITY_NEW_TASK on this
        // intent.
        assertEquals(DeliveMainActivity.class.getName(), delive.getComponent().getClassName());
        assertTrue((delive.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Type 9 opens nothing.
        assertNull(push("opened", "9", 1));
        for (String extras : new String[]{"{\"orderId\":\"1\"}", null}) { // no type, no extras: nothing opens
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushMessageReceiver.ACTION).putExtra("kind", "opened")
                    .putExtra("extras", extras));
            settle();
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
        Arrivals arrivals = new Arrivals();
        // Registered before the pushes so their events reach it, and unregistered before the check
        // so posts from later tests cannot reach this object on the shared default bus.
        EventBus.getDefault().register(arrivals);
        // An arriving push opens no screen, and type 1 posts no reload event.
        assertNull(push("arrived", "1", 1));
        assertEquals(0, arrivals.count);
        // Type 13 posts exactly one RefreshGetOrderEvent.
        push("arrived", "13", 1);
        EventBus.getDefault().unregister(arrivals);
        assertEquals(1, arrivals.count);
    }

    /** Counts the reloads of the bartender's order lists that arriving pushes ask for. */
    public static class Arrivals {
        int count;

        @Subscribe
        public void on(RefreshGetOrderEvent e) {
            count++;
        }
    }

    @Test
    public void messagesListByCategoryAndOpenTheirLinks() {
        // Creating an order gives the customer an unread order message, which the category list
        // shows first.
        login(CUSTOMER);
        int id = order();
        MsgNotifyActivity cats = open(MsgNotifyActivity.class);
        assertEquals("订单消息", text(row(cats, R.id.rv_msg, 0), R.id.tv_name));
        assertEquals("有新消息，请点击查看", text(row(cats, R.id.rv_msg, 0), R.id.tv_desc));
        row(cats, R.id.rv_msg, 0).performClick();
        Intent in = started(cats);
        // The order category has id 1, passed to the message list.
        assertEquals(1, in.getIntExtra("id", 0));
        MsgNotify2Activity msgs = open(MsgNotify2Activity.class, in);
        assertEquals("订单消息", text(msgs, R.id.tv_amount));
        row(msgs, R.id.rv_msg, 0).performClick();
        settle();
        Intent detail = started(msgs);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getIntExtra("order", 0));
        // Tapping the message marks it read on the server; the test waits until its readBy array
        // holds one entry.
        waitFor(() -> server.store().get("msgs").get(0).getAsJsonArray("readBy").size() == 1);
        // With nothing unread, the reopened category list shows the empty text.
        assertEquals("还没有消息", text(row(open(MsgNotifyActivity.class), R.id.rv_msg, 0), R.id.tv_desc));
    }

    @Test
    public void messageLinksOfOtherKinds() {
        login(CUSTOMER);
        // Category 2 is the system messages; row 1 links to a wine and row 0 to a web page.
        MsgNotify2Activity msgs = open(MsgNotify2Activity.class, new Intent().putExtra("id", 2).putExtra("name", "系统消息"));
        row(msgs, R.id.rv_msg, 1).performClick();
        assertEquals(1, started(msgs).getIntExtra("alcoholId", 0));
        row(msgs, R.id.rv_msg, 0).performClick();
        // Row 0's link starts an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, started(msgs).getAction());
        // The store is changed after the first screen loaded, so a new screen is opened to read
        // the edited details.
        server.store().get("msgs").get(0).addProperty("detail", "www.example.com");
        server.store().get("msgs").get(1).addProperty("detail", "x1");
        msgs = open(MsgNotify2Activity.class, new Intent().putExtra("id", 2).putExtra("name", "系统消息"));
        row(msgs, R.id.rv_msg, 0).performClick();
        // This website detail draws the format toast instead of opening anything.
        assertEquals("网站格式不正确", toast());
        row(msgs, R.id.rv_msg, 1).performClick();
        // A wine detail of "x1" draws the ID format toast.
        assertEquals("酒水ID格式错误", toast());
        // a message whose detail is empty, not JSON or without a type opens nothing
        for (String detail : new String[]{"", "{", "{\"orderId\":\"1\"}"}) {
            // Each pass resets row 0's linkType to 0 and reopens the screen so the new detail is
            // the one loaded.
            server.store().get("msgs").get(0).addProperty("linkType", 0);
            server.store().get("msgs").get(0).addProperty("detail", detail);
            msgs = open(MsgNotify2Activity.class, new Intent().putExtra("id", 2).putExtra("name", "系统消息"));
            row(msgs, R.id.rv_msg, 0).performClick();
            assertNull(started(msgs));
        }
    }

    @Test
    public void newsTabsListTheirNewsAndOpenOne() {
        NewsActivity a = open(NewsActivity.class);
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        // Tabs come from the server, so the test waits for both.
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("酒文化", tabs.getTabAt(1).getText().toString());
        // The pager's first child is read as the RecyclerView of the first tab.
        View first = row((RecyclerView) ((ViewPager) a.findViewById(R.id.viewpager)).getChildAt(0), 0);
        assertEquals("中秋美酒节开幕", text(first, android.R.id.text1));
        first.performClick();
        Intent in = started(a);
        // The tapped news passes its id, 501, to the detail screen.
        assertEquals(501, in.getIntExtra("newsId", 0));
        NewsDetailActivity d = open(NewsDetailActivity.class, in);
        see(d, R.id.tv_news_title, "中秋美酒节开幕");
        assertEquals("酒保到家", text(d, R.id.tv_author));
    }

    @Test
    public void noticeBoardShowsItsFourTabs() {
        NoticeActivity a = open(NoticeActivity.class);
        // Read without waiting, so the title and the four tabs must exist as soon as open returns.
        assertEquals("活动咨询", text(a, R.id.tv_amount));
        TabLayout tabs = a.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals("美酒文化", tabs.getTabAt(2).getText().toString());
    }

    /** Runs the screen the caller started for a result, lets tap choose in it, and hands the result back. */
    private <A extends Activity> void pick(Activity caller, Class<A> screen, Consumer<A> tap) {
        // Takes and consumes the intent caller started for a result; when caller has started none,
        // Robolectric returns null here and .intent throws.
        Intent rq = shadowOf(caller).getNextStartedActivityForResult().intent;
        ActivityController<A> c = Robolectric.buildActivity(screen, rq);
        // The calling activity is set before setup, so the picker sees who asked for its result
        // from onCreate on.
        shadowOf(c.get()).setCallingActivity(caller.getComponentName());
        c.setup();
        settle();
        tap.accept(c.get());
        settle();
        // receiveResult delivers the picker's result code and intent to the caller's
        // onActivityResult, as the system would after the picker finishes.
        shadowOf(caller).receiveResult(rq, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
        // Tears the picker down so it stays open no longer than this call.
        c.pause().stop().destroy();
    }

    /** Picks 广东省 深圳市 南山区 in the region picker. */
    private void region(AddressSelectActivity a) {
        // Taps the first row of each list from top to bottom: province, then city, then district.
        row(a, R.id.rvProvince, 0).performClick();
        row(a, R.id.rvCity, 0).performClick();
        row(a, R.id.rvCountry, 0).performClick();
    }

    @Test
    public void paperInvoiceForTheChosenOrder() {
        login(CUSTOMER);
        JsonObject order = server.store().find("orders", "id", order());
        // Status 6 is set before the list opens; the test expects the order to be listed for
        // invoicing.
        order.addProperty("status", 6);
        // The amount is the order's realAmount as a double string, so an amount of 99 would appear
        // as "99.0" in every text below.
        String amount = String.valueOf(order.get("realAmount").getAsDouble());
        PagerInvoiceListActivity list = open(PagerInvoiceListActivity.class);
        assertEquals("可开金额: \u00a5 " + amount, text(row(list, R.id.rlv_list, 0), R.id.tv_amount));
        // Ticking the row's check box updates the total below the list.
        row(list, R.id.rlv_list, 0).findViewById(R.id.cb_check).performClick();
        settle();
        see(list, R.id.tv_money, "合计：" + amount + "元");
        click(list, R.id.btn_next);
        PaperInvoiceActivity form = open(PaperInvoiceActivity.class, started(list));
        see(form, R.id.tv_money, amount + "元");
        type(form, R.id.et_companyName, "深圳示例科技有限公司");
        click(form, R.id.ll_address);
        // AddressCenterActivity's first address is the one order() added, whose receiver is 张三.
        pick(form, AddressCenterActivity.class, a -> row(a, R.id.rv_address, 0).performClick());
        assertEquals("张三", text(form, R.id.tv_acceptName));
        click(form, R.id.btn_submit);
        // Submitting finishes the form once the server has accepted the invoice.
        waitFor(form::isFinishing);
        JsonObject invoice = server.store().get("invoices").get(0);
        assertTrue(invoice.get("billInfo").getAsString().contains("深圳示例科技有限公司"));
        // The order's billStatus becomes 1 after the invoice is filed.
        assertEquals(1, order.get("billStatus").getAsInt());
        PaperInvoiceSuccessActivity done = open(PaperInvoiceSuccessActivity.class, started(form));
        click(done, R.id.btn_submit);
        assertEquals(InvoiceRecordActivity.class.getName(), started(done).getComponent().getClassName());
    }

    @Test
    public void paperInvoiceChecksEveryField() {
        login(CUSTOMER);
        PagerInvoiceListActivity list = open(PagerInvoiceListActivity.class);
        click(list, R.id.btn_next);
        // Next with no order ticked is refused with a toast.
        assertEquals("请选择订单", toast());
        // The form is opened directly with empty ids to reach its own checks.
        PaperInvoiceActivity form = open(PaperInvoiceActivity.class, new Intent().putExtra("ids", ""));
        click(form, R.id.btn_submit);
        assertEquals("请填写抬头", toast());
        type(form, R.id.et_companyName, "深圳示例科技有限公司");
        // After this option is chosen the form also requires the five fields below.
        click(form, R.id.rb_pd_two);
        int[] fields = {R.id.et_code, R.id.et_registration, R.id.et_mobile, R.id.et_bank, R.id.et_bankno};
        String[] asks = {"请填写税号", "请填写注册地址", "请填写注册电话", "请填写开户银行", "请填写开户银行账号"};
        // Each submit names the first empty field, which is then filled, so the next submit
        // reaches the next check; fields and asks must stay in the form's checking order.
        for (int k = 0; k < fields.length; k++) {
            click(form, R.id.btn_submit);
            assertEquals(asks[k], toast());
            type(form, fields[k], "1");
        }
        click(form, R.id.btn_submit);
        assertEquals("请选择收货地址", toast());
        // None of the refused submits reached the server.
        assertTrue(server.store().get("invoices").isEmpty());
    }

    @Test
    public void invoiceRecordsOpenTheirDetail() {
        login(CUSTOMER);
        int id = order();
        // Status 5 is set before the invoice request is sent.
        server.store().find("orders", "id", id).addProperty("status", 5);
        int address = server.store().get("addresses").get(0).get("id").getAsInt();
        call("api/v1/user/user/bill/invoice", "{\"ids\":\"" + id + "\",\"addressId\":\"" + address
                + "\",\"billType\":\"1\",\"userBill\":{\"companyName\":\"示例公司\",\"code\":\"91440300\",\"registration\":\"南山区1号\"}}");
        JsonObject invoice = server.store().get("invoices").get(0);
        InvoiceRecordActivity list = open(InvoiceRecordActivity.class);
        // The amount comes from the store and is appended as a double, so 99 would read
        // "开票金额：¥99.0".
        assertEquals("开票金额：¥" + invoice.get("amount").getAsDouble(), text(row(list, R.id.rv_record, 0), R.id.tv_amount));
        assertEquals("待开票", text(row(list, R.id.rv_record, 0), R.id.tv_explain));
        row(list, R.id.rv_record, 0).performClick();
        InvoiceDetailActivity detail = open(InvoiceDetailActivity.class, started(list));
        see(detail, R.id.tv_companyName, "示例公司");
        assertEquals("南山区1号", text(detail, R.id.tv_address));
        assertEquals("暂无", text(detail, R.id.tv_logisticsNo));
        // The store is edited and a new detail screen opened by id, so the new logistics number is
        // loaded.
        invoice.addProperty("status", 2);
        invoice.addProperty("logisticsNo", "SF1234");
        detail = open(InvoiceDetailActivity.class, new Intent().putExtra("id", invoice.get("id").getAsInt()));
        see(detail, R.id.tv_logisticsNo, "SF1234");
        click(detail, R.id.tv_copy);
        assertEquals("复制成功！", toast());
    }

    @Test
    public void corporateWineRequestIsSent() {
        login(CUSTOMER);
        CorporateWineActivity a = open(CorporateWineActivity.class);
        type(a, R.id.edt_company, "示例公司");
        type(a, R.id.edt_contacts, "李经理");
        type(a, R.id.edt_mobile, "13800000009");
        click(a, R.id.tv_address);
        pick(a, AddressSelectActivity.class, this::region);
        type(a, R.id.edt_location, "科技园1号");
        type(a, R.id.edt_content, "年会用酒50箱");
        click(a, R.id.btn_submit);
        // The toast appears once the server has stored the request.
        seeToast("提交成功,请等待后台人员处理！");
        JsonObject sent = server.store().get("businessWines").get(0);
        // The stored location joins the three picked regions with "-" and appends the detail
        // address with no separator.
        assertEquals("广东省-深圳市-南山区科技园1号", sent.get("location").getAsString());
        assertEquals("年会用酒50箱", sent.get("content").getAsString());
        // The screen finishes only after the main looper advances, so the finish must be scheduled
        // within 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(a.isFinishing());
    }

    @Test
    public void corporateWineChecksEveryField() {
        // No login precedes this; every refusal comes before any request.
        CorporateWineActivity a = open(CorporateWineActivity.class);
        int[] fields = {R.id.edt_company, R.id.edt_contacts, R.id.edt_mobile, R.id.tv_address, R.id.edt_location, R.id.edt_content};
        String[] asks = {"请填写企业/单位", "请填写联系人", "请填写联系电话", "请选择省市区", "请填写详细地址", "请填写用酒需求"};
        for (int k = 0; k < fields.length; k++) {
            click(a, R.id.btn_submit);
            assertEquals(asks[k], toast());
            // tv_address is filled by typing like the others rather than through the region
            // picker.
            type(a, fields[k], "x");
        }
        assertTrue(server.store().get("businessWines").isEmpty());
    }

    /** Picks a photo for the ID slot as the system picker would, and lets its upload finish. */
    private byte[] photo(JoinDetailActivity a, int slot) throws IOException {
        // Each slot gets different bytes, made from its view id, so the uploads can be told apart.
        byte[] bytes = ("photo" + slot).getBytes();
        File f = new File(a.getCacheDir(), slot + ".jpg");
        Files.write(f.toPath(), bytes);
        // Tapping the slot must start a GET_CONTENT request for a result, which is answered with
        // the file's Uri.
        click(a, slot);
        Intent rq = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, rq.getAction());
        shadowOf(a).receiveResult(rq, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        // Waits for the latest dialog to close once the upload is done; if no dialog was shown,
        // getLatestDialog returns null and this throws.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return bytes;
    }

    @Test
    public void joinBartenderSendsTheFormWithUploadedPhotos() throws IOException {
        login(CUSTOMER);
        JoinBartenderActivity entry = open(JoinBartenderActivity.class);
        click(entry, R.id.btn_join);
        JoinDetailActivity a = open(JoinDetailActivity.class, started(entry));
        type(a, R.id.edt_name, "张三");
        type(a, R.id.edt_id_card, "440305199001011234");
        byte[] front = photo(a, R.id.iv_card_positive);
        photo(a, R.id.iv_card_negative);
        photo(a, R.id.iv_card_handheld);
        type(a, R.id.edt_phone, "13800000000");
        click(a, R.id.tv_address);
        pick(a, AddressSelectActivity.class, this::region);
        click(a, R.id.btn_submit);
        seeToast("申请成功，请等待后台审核");
        JsonObject sent = server.store().get("attests").get(0);
        assertEquals("张三", sent.get("realName").getAsString());
        // The region is stored with the three names joined without separators, and the district id
        // 440305 goes with 南山区.
        assertEquals("广东省深圳市南山区", sent.get("region").getAsString());
        assertEquals("440305", sent.get("districtId").getAsString());
        // Downloads the stored front image URL and checks that it serves exactly the bytes picked
        // for that slot.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(sent.get("frontImgUrl").getAsString()).build()).execute()) {
            assertArrayEquals(front, r.body().bytes());
        }
        // The applicant's userType in the store becomes 2 after applying.
        assertEquals(2, server.store().find("users", "mobile", CUSTOMER).get("userType").getAsInt());
    }

    @Test
    public void joinBartenderChecksEveryField() throws IOException {
        login(CUSTOMER);
        JoinDetailActivity a = open(JoinDetailActivity.class);
        int[] fields = {R.id.edt_name, R.id.edt_id_card, R.id.iv_card_positive, R.id.iv_card_negative, R.id.iv_card_handheld,
                R.id.edt_phone, R.id.tv_address};
        String[] asks = {"请输入真实姓名", "请输入身份证号码", "请上传身份证正面", "请上传身份证背面", "请上传手持身份证照片",
                "请输入联系电话", "请选择地址"};
        for (int k = 0; k < fields.length; k++) {
            click(a, R.id.btn_submit);
            assertEquals(asks[k], toast());
            // Text fields are typed into; the three photo slots are not TextViews and go through
            // photo instead.
            if (a.findViewById(fields[k]) instanceof TextView) {
                type(a, fields[k], "x");
            } else {
                photo(a, fields[k]);
            }
        }
        assertTrue(server.store().get("attests").isEmpty());
    }

    /** Taps a tab of the bottom bar of MainActivity or DeliveMainActivity. */
    private void tab(Activity a, int position) {
        // Takes the bar's last child as the row of tab buttons; position indexes into that row.
        ViewGroup bar = a.findViewById(R.id.navigationBar);
        ((ViewGroup) bar.getChildAt(bar.getChildCount() - 1)).getChildAt(position).performClick();
        settle();
    }

    /** Taps each view of the tab's fragment in turn, and checks that it starts the screen given with it. */
    private void opens(MainActivity main, Class<?> tab, Object... idAndScreen) {
        // Scans every fragment and keeps the view of the last one of the given class; root stays
        // null, and the loop below throws, when none matches.
        View root = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            root = tab.isInstance(f) ? f.getView() : root;
        }
        // idAndScreen holds pairs: an Integer view id at each even index and the expected screen
        // class right after it; an odd length ends in an index error.
        for (int k = 0; k < idAndScreen.length; k += 2) {
            root.findViewById((Integer) idAndScreen[k]).performClick();
            settle();
            // Starts made from the fragment are read from main, the activity that hosts it.
            assertEquals(((Class<?>) idAndScreen[k + 1]).getName(), started(main).getComponent().getClassName());
        }
    }

    @Test
    public void homeAndMineTabsOpenTheseJobs() {
        login(CUSTOMER);
        MainActivity main = open(MainActivity.class);
        // The home tab's invite and wine-finding entries; ll_invite also exists in the mine tab,
        // so the fragment chosen decides which one is tapped.
        opens(main, HomeFragment.class, R.id.ll_invite, MineRecommendActivity.class, R.id.ll_find_wine, NewsActivity.class);
        tab(main, 4);
        // A customer is offered to join as a bartender.
        see(main, R.id.tv_be_join, "成为酒保");
        opens(main, MineFragment.class, R.id.ll_invite, MineRecommendActivity.class, R.id.tv_distribution_income,
                DistributionIncomeActivity.class, R.id.ll_paper_invoice, PagerInvoiceListActivity.class, R.id.tv_msg,
                MsgNotifyActivity.class, R.id.ll_corporate_wine, CorporateWineActivity.class, R.id.ll_join, JoinBartenderActivity.class);
    }

    @Test
    public void bartenderSwitchesBetweenTheSides() {
        login(BARTENDER);
        MainActivity main = open(MainActivity.class);
        tab(main, 4);
        // A bartender is offered the switch instead, and ll_join opens the delivery side.
        see(main, R.id.tv_be_join, "切换酒保");
        click(main, R.id.ll_join);
        DeliveMainActivity delive = open(DeliveMainActivity.class, started(main));
        tab(delive, 3);
        // From the delivery side's tab 3, tv_main starts the main screen and finishes the delivery
        // side.
        click(delive, R.id.tv_main);
        assertEquals(MainActivity.class.getName(), started(delive).getComponent().getClassName());
        assertTrue(delive.isFinishing());
        // the main screen also closes a delivery side that was left open
        DeliveMainActivity left = open(DeliveMainActivity.class);
        open(MainActivity.class);
        assertTrue(left.isFinishing());
    }

    @Test
    public void appKeepsRunningWhenTheRunCheckIsRefused() {
        // No login precedes this; the test only requires that MainActivity has not begun finishing
        // itself.
        MainActivity main = open(MainActivity.class);
        assertFalse(main.isFinishing());
    }
}
