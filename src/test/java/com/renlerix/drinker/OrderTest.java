/*
 * Drives the customer's buying path, from cart and order confirmation through payment, order
 * lists, order detail, review and refund, against the test server that the shared base class runs.
 * Helpers first build state with the same API calls the app makes, such as logging in, adding to
 * the cart, and creating and advancing an order. Then they open screens, tap views and wait for
 * replies or toasts before reading text back or inspecting the server's in-memory store.
 * order(status) is the main builder: it creates one order and moves it through payment, the
 * bartender's two steps and handover, switching logins as each step needs. Order matters
 * throughout, because login decides which user every later call acts as.
 */
package com.renlerix.drinker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.bean.AddressListData;
import com.renlerix.drinker.net.service.CartService;
import com.renlerix.drinker.view.activity.EvaluationActivity;
import com.renlerix.drinker.view.activity.FightOrderActivity;
import com.renlerix.drinker.view.activity.OrderConfirmActivity;
import com.renlerix.drinker.view.activity.OrderDetailActivity;
import com.renlerix.drinker.view.activity.PayConfirmActivity;
import com.renlerix.drinker.view.activity.RefundApplyActivity;
import com.renlerix.drinker.view.activity.RefundDetailActivity;
import com.renlerix.drinker.view.activity.ShopDetailActivity;
import com.renlerix.drinker.view.fragment.OrderListFragment;
import com.renlerix.drinker.view.fragment.RefundListFragment;
import com.renlerix.drinker.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class OrderTest extends Fixture {
    /**
     * Body posted to the address-add call. Its last field is the street line, which the confirm
     * screen shows as the fourth dash-separated part and the detail screen shows at the end of the
     * full location.
     */
    private static final String ADDRESS = "{\"acceptName\":\"小酌\",\"mobile\":\"13800000000\",\"regions\":\"广东省-深圳市-南山区\","
            + "\"location\":\"科技园1号\",\"lat\":22.54,\"lng\":113.95}";


    /** Waits for this toast: some come after several replies. */
    private void says(String text) {
        // The expected text is the receiver of equals, so a null toast counts as not shown yet
        // instead of throwing.
        waitFor(() -> text.equals(toast()));
    }

    /** The customer's cart tab in the main screen, with these wines (id, bartender id pairs) put in the cart. */
    private MainActivity cart(int... wineAndBartender) {
        // Cart lines are added through the API as the customer before the screen opens, so the
        // tab's first request already sees them.
        login(CUSTOMER);
        // Values come in pairs. For example, cart(1, 2, 2, 3) adds wine 1 from bartender 2 and
        // wine 2 from bartender 3, giving two lines.
        for (int i = 0; i < wineAndBartender.length; i += 2) {
            call("api/v1/user/shopping/cart/add", "{\"alcoholId\":" + wineAndBartender[i] + ",\"bartenderId\":" + wineAndBartender[i + 1] + "}");
        }
        // Position 3 of the navigation bar is the cart tab.
        MainActivity main = tab(3);
        // the tab asks twice (on resume and on being shown): both replies rebuild the rows
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.recycler)).getAdapter().getItemCount() > 1);
        // Settling after the wait lets the second reply's rebuild finish, so later row lookups do
        // not read views that are about to be replaced.
        settle();
        return main;
    }

    /** The main screen on this tab of its navigation bar. */
    private MainActivity tab(int index) {
        // Each call opens a new main screen, so a test that needs to come back to the same screen
        // uses the two-argument form.
        return tab(open(MainActivity.class), index);
    }

    private MainActivity tab(MainActivity main, int index) {
        ViewGroup bar = main.findViewById(R.id.navigationBar);
        // The tab buttons are the children of the bar's last child, so index counts within that
        // row.
        tap(((ViewGroup) bar.getChildAt(bar.getChildCount() - 1)).getChildAt(index));
        return main;
    }

    /** The customer's order of one bottle of wine 1 from bartender 2, taken to the status by the server's own steps. */
    private int order(int status) {
        // Starts as the customer, because creating and paying must be done by the buyer.
        login(CUSTOMER);
        call("api/v1/user/address/add", ADDRESS);
        // addressId() reads the first listed address, so an order made after several adds uses
        // whichever the server lists first.
        int address = addressId();
        // Type 1 with bartenderId 2 and distribute 1 is a bartender order for one bottle of wine
        // 1. The new id is read from data.id of the reply.
        int id = call("api/v1/user/order/create", "{\"type\":\"1\",\"userAddressId\":\"" + address + "\",\"useIntegral\":false,"
                + "\"bartenderId\":\"2\",\"distribute\":1,\"entityList\":[{\"alcoholId\":\"1\",\"quantity\":\"1\"}]}")
                .getAsJsonObject("data").get("id").getAsInt();
        String byId = "{\"id\":" + id + "}";
        // Statuses climb one per step: order(1) leaves the order created and unpaid, 2 is paid
        // from the balance (payType 4), 3 is accepted by the bartender, 4 is confirmed by him, and
        // 5 is taken over by the customer.
        if (status > 1) {
            call("api/v1/user/pay", "{\"orderId\":" + id + ",\"orderType\":\"JIU\",\"payType\":4,\"subPayType\":1}");
        }
        if (status > 2) {
            // The bartender steps need the bartender's login. The customer's login is restored
            // afterwards so takeOver and the caller's later calls act as the customer again.
            login(BARTENDER);
            call("api/v1/user/bartender/order/receipt", byId);
            if (status > 3) {
                call("api/v1/user/bartender/order/confirm", byId);
            }
            login(CUSTOMER);
        }
        if (status > 4) {
            call("api/v1/user/order/takeOver", byId);
        }
        return id;
    }

    private int addressId() {
        // Throws from get(0) if the customer has no address, so a caller must add one first.
        return call("api/v1/user/address/query", null).getAsJsonObject("data").getAsJsonArray("list").get(0)
                .getAsJsonObject().get("id").getAsInt();
    }

    private JsonObject stored(String name, int id) {
        // Linear scan of the named collection in the server's store. The returned object is the
        // live record, so tests can change a record with addProperty and the next request sees the
        // change.
        for (JsonObject o : server.store().get(name)) {
            if (o.get("id").getAsInt() == id) {
                return o;
            }
        }
        // Null when no record has the id, so callers such as status() then fail with a
        // NullPointerException.
        return null;
    }

    private int status(int order) {
        // Reads the stored order status, the number that order(status) and the screens' actions
        // move along.
        return stored("orders", order).get("status").getAsInt();
    }

    private OrderDetailActivity detail(int order) {
        // The detail screen takes the order id in the "order" extra, the same key the list and
        // payment screens use.
        return open(OrderDetailActivity.class, new Intent().putExtra("order", order));
    }

    /** The row view at this adapter position, once the list, laid out, has it. */
    private View row(Activity a, int position) {
        return row((RecyclerView) a.findViewById(R.id.recycler), position);
    }

    private void tap(View v) {
        // Settling after the click lets posted work and replies run before the caller asserts.
        v.performClick();
        settle();
    }

    /** The view in the last shown dialog showing this text. */
    private View dialogText(String text) {
        // Searches only the most recently shown dialog. An older dialog still on screen is never
        // searched.
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    private View find(View v, String text) {
        // Button extends TextView, so dialog buttons are matched by their labels, as with 确定.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // Depth-first in child order, so when two views show the same text the earlier one is
        // returned.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing in the tree shows the text. A caller that taps the result then fails
        // with a NullPointerException.
        return null;
    }

    /** Picks photos in the picker that the add tile opens, as the system picker answers the PictureSelector stand-in. */
    private void pickPhotos(Activity a, View addTile, int count) throws Exception {
        // Tapping the tile's photo view starts the picker, and started(a) afterwards gives that
        // request so it can be answered.
        tap(addTile.findViewById(R.id.iv_photo));
        ClipData clip = null;
        for (int i = 0; i < count; i++) {
            // Each photo is a real temporary file with three bytes, so the Uri handed back points
            // at readable content for the upload.
            File f = File.createTempFile("photo", ".jpg");
            Files.write(f.toPath(), new byte[]{1, 2, 3});
            ClipData.Item item = new ClipData.Item(Uri.fromFile(f));
            // ClipData has to be built around its first item, and later items are added to it. For
            // count 2 that makes one clip of two Uris, which the refund test later sees as two
            // comma-joined image URLs.
            if (clip == null) {
                clip = new ClipData("photos", new String[]{"image/jpeg"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Answers the picker request with RESULT_OK and the photos in ClipData, the form a
        // multi-select pick returns.
        shadowOf(a).receiveResult(started(a), Activity.RESULT_OK, picked);
        settle();
    }

    private <F extends Fragment> View page(FragmentActivity a, Class<F> type, String status) {
        // The page's root view, used to find its list.
        return fragment(a, type, status).getView();
    }

    private <F extends Fragment> F fragment(FragmentActivity a, Class<F> type, String status) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // A null status takes the first fragment of the type, as the refund list has no
            // status. Otherwise the fragment's "status" argument must match, for example "1" for
            // the unpaid page.
            if (type.isInstance(f) && (status == null || status.equals(f.getArguments().getString("status")))) {
                return type.cast(f);
            }
        }
        // Failing here names the status asked for, so a missing tab page shows up as a test
        // failure rather than a null.
        throw new AssertionError("no page " + status);
    }

    /** Pulls the page's list down with the server gone: the refresh fails, and its spinner stops. */
    private void refreshFails(Fragment page) throws IOException {
        // Shutting the server first means the refresh request can only fail. Because the server
        // stays down, tests call this last.
        server.shutdown();
        SmartRefreshLayout pull = page.getView().findViewById(R.id.smart_refresh);
        // The spinner is put into the state a real pull leaves it in, so the wait below only
        // passes if the failure path turns it off.
        pull.setRefreshing(true);
        ((OnRefreshListener) page).onRefresh(pull);
        waitFor(() -> !pull.isRefreshing());
    }

    @Test
    public void cartShowsGoodsGroupedByBartenderAndTotalsTheChecked() {
        // Three lines: wines 1 and 2 from bartender 2, and wine 2 from bartender 3. The header
        // counts lines, so it reads 3.
        MainActivity main = cart(1, 2, 2, 3, 2, 2);
        assertEquals("购物车(3)", text(main, R.id.tv_amount));
        assertEquals("老王酒铺", text(row(main, 1), R.id.tv));
        assertEquals("五粮液 52度 500ml", text(row(main, 2), R.id.tv));
        assertEquals("¥1199.0", text(row(main, 2), R.id.tv_price));
        // Tapping a shop header opens that bartender's shop.
        tap(row(main, 1).findViewById(R.id.tv));
        assertEquals(2, started(main).getIntExtra("bartender_id", 0));
        // Tapping a goods row opens the wine's detail.
        tap(row(main, 2).findViewById(R.id.item));
        assertEquals(2, started(main).getIntExtra("alcoholId", 0));
        // Checking bartender 2's header checks both of its lines: 2699 + 1199 = 3898.00, and the
        // pay button counts 2.
        tap(row(main, 1).findViewById(R.id.checkbox));
        assertEquals("¥3898.00", text(main, R.id.tv_total_price));
        assertEquals("去结算(2)", text(main, R.id.btn_go_to_pay));
    }

    @Test
    public void cartQuantityChangesOnTheServerAndNeverGoesBelowOne() {
        MainActivity main = cart(2, 2);
        // Each change is sent to the server. Add takes the stored line to 2, the first reduce
        // brings it back to 1, and the second reduce is refused at 1, so screen and store both
        // read 1.
        tap(row(main, 2).findViewById(R.id.tv_add));
        assertEquals("2", text(row(main, 2), R.id.tv_num));
        assertEquals(2, server.store().get("carts").get(0).get("num").getAsInt());
        tap(row(main, 2).findViewById(R.id.tv_reduce));
        tap(row(main, 2).findViewById(R.id.tv_reduce));
        assertEquals("1", text(row(main, 2), R.id.tv_num));
        assertEquals(1, server.store().get("carts").get(0).get("num").getAsInt());
    }

    @Test
    public void cartRowIsDeletedOrMovedToFavourites() {
        MainActivity main = cart(1, 2, 2, 2);
        // Deleting the first wine row removes that line. The remaining line moves up to position
        // 2, where its menu moves it to favourites, leaving no lines and one favourite.
        tap(row(main, 2).findViewById(R.id.tv_delete));
        says("删除成功！");
        tap(row(main, 2).findViewById(R.id.tv_right_menu_2));
        says("收藏成功！");
        assertTrue(server.store().get("carts").isEmpty());
        assertEquals(1, server.store().get("collects").size());
        assertEquals("购物车(0)", text(main, R.id.tv_amount));
    }

    @Test
    public void cartBatchDeleteNeedsACheckedItem() {
        MainActivity main = cart(1, 2, 2, 3);
        // Edit mode turns the pay button into a delete button, and with nothing checked it only
        // toasts.
        click(main, R.id.tv_edit);
        click(main, R.id.btn_go_to_pay);
        says("请勾选你要删除的商品");
        // Check-all checks both lines, so the button reads 删除(2).
        click(main, R.id.checkbox_all);
        assertEquals("删除(2)", text(main, R.id.btn_go_to_pay));
        click(main, R.id.btn_go_to_pay);
        says("删除成功");
        assertTrue(server.store().get("carts").isEmpty());
        // Only checks that the service gives a request object for clearing the whole cart. Nothing
        // is sent by this line.
        assertNotNull(RetrofitManager.build().create(CartService.class).cart_clear()); // the clear-all call can be made
    }

    @Test
    public void cartChecksGoodsOfOneShopOnly() {
        // Rows run: 1 is bartender 2's header, 2 is wine 1, 3 is bartender 3's header, and 4 is
        // wine 2.
        MainActivity main = cart(1, 2, 2, 3);
        tap(row(main, 2).findViewById(R.id.checkbox));
        // Row 4 belongs to a second bartender, so the check is refused and undone. Checking that
        // bartender's header at row 3 is refused as well, leaving one checked line.
        tap(row(main, 4).findViewById(R.id.checkbox));
        says("只支持单个店铺结算哦~！");
        assertFalse(((CheckBox) row(main, 4).findViewById(R.id.checkbox)).isChecked());
        tap(row(main, 3).findViewById(R.id.checkbox));
        assertFalse(((CheckBox) row(main, 3).findViewById(R.id.checkbox)).isChecked());
        assertEquals("去结算(1)", text(main, R.id.btn_go_to_pay));
    }

    @Test
    public void cartChecksOutToAnOrderThatOpensPayment() {
        MainActivity main = cart(2, 3);
        // Nothing is checked yet, so checkout stops at a toast without opening confirmation.
        click(main, R.id.btn_go_to_pay);
        says("你还没有选择任何商品");
        tap(row(main, 2).findViewById(R.id.checkbox));
        click(main, R.id.btn_go_to_pay);
        assertEquals(OrderConfirmActivity.class.getName(), started(main).getComponent().getClassName());
        OrderConfirmActivity confirm = open(OrderConfirmActivity.class);
        // The customer has no address yet, so buying asks for one and creates no order.
        click(confirm, R.id.btn_buy);
        says("请选择收货地址");

        // The address is added through the API and the screen reopened, so the new instance loads
        // it.
        call("api/v1/user/address/add", ADDRESS);
        confirm = open(OrderConfirmActivity.class);
        assertEquals("科技园1号", text(confirm, R.id.tv_address).split("-")[3]);
        // rb_pd_two picks the option that stores distribute 0 on the order.
        click(confirm, R.id.rb_pd_two);
        click(confirm, R.id.btn_buy);
        Intent pay = started(confirm);
        assertEquals(PayConfirmActivity.class.getName(), pay.getComponent().getClassName());
        // The one stored order is for the one checked line: bartender 3, 1199, and a reserve time
        // in yyyy-MM-dd HH:mm:ss form.
        JsonObject order = server.store().get("orders").get(0);
        assertEquals(order.get("id").getAsInt(), pay.getIntExtra("order", 0));
        assertEquals(1199.0, pay.getDoubleExtra("realAmount", 0), 0);
        assertEquals(3, order.get("bartenderId").getAsInt());
        assertEquals(0, order.get("distribute").getAsInt());
        assertTrue(order.get("reserveTime").getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(server.store().get("carts").isEmpty());
        // Moving to tab 0 and back to tab 3 makes the cart tab ask again, so it shows the emptied
        // cart.
        tab(tab(main, 0), 3); // back on the cart, the ordered goods have left it
        waitFor(() -> "购物车(0)".equals(text(main, R.id.tv_amount)));
        assertEquals("去结算(0)", text(main, R.id.btn_go_to_pay));
        // A second buy on the same confirm screen opens payment for the same order id, and the
        // store still holds one order.
        click(confirm, R.id.btn_buy);
        assertEquals(pay.getIntExtra("order", 0), started(confirm).getIntExtra("order", 0));
        assertEquals(1, server.store().get("orders").size());
    }

    @Test
    public void buyNowConfirmTakesOffTheCouponOrTheWineCoins() {
        login(CUSTOMER);
        call("api/v1/user/address/add", ADDRESS);
        // Claims coupon 401 so the coupon picker has something to hand back.
        call("api/v1/user/coupon/receive", "{\"id\":401}");
        ShopDetailActivity wine = open(ShopDetailActivity.class, new Intent().putExtra("alcoholId", 2).putExtra("bartenderId", 2));
        // tv_add raises the quantity to 2, so 2 × 1199 = 2398.
        click(wine, R.id.tv_add);
        click(wine, R.id.btn_buy);
        assertEquals(OrderConfirmActivity.class.getName(), started(wine).getComponent().getClassName());
        OrderConfirmActivity confirm = open(OrderConfirmActivity.class);
        assertEquals("¥2398.0", text(confirm, R.id.tv_RealAmount));
        // Toggling the coins takes 10 off (2388), and toggling back restores 2398.
        click(confirm, R.id.cb_useIntegral);
        assertEquals("-¥10.0", text(confirm, R.id.tv_integralAmount));
        assertEquals("¥2388.0", text(confirm, R.id.tv_RealAmount));
        click(confirm, R.id.cb_useIntegral);
        assertEquals("¥2398.0", text(confirm, R.id.tv_RealAmount));

        click(confirm, R.id.ll_coupons);
        int coupon = server.store().get("userCoupons").get(0).get("id").getAsInt();
        // Result code 2 answers the coupon picker. A coupon of 10 gives 2398 − 10 = 2388.
        shadowOf(confirm).receiveResult(started(confirm), 2, new Intent().putExtra("coupon_amount", "10").putExtra("coupon_id", coupon));
        assertEquals("-¥10", text(confirm, R.id.tv_coupon));
        assertEquals("¥2388.0", text(confirm, R.id.tv_RealAmount));
        // With both the coupon and the coins: 2398 − 10 − 10 = 2378. That is also the amount
        // handed to payment.
        click(confirm, R.id.cb_useIntegral);
        assertEquals("¥2378.0", text(confirm, R.id.tv_RealAmount)); // the coupon stays off
        click(confirm, R.id.btn_buy);
        assertEquals(2378.0, started(confirm).getDoubleExtra("realAmount", 0), 0);
        click(confirm, R.id.ll_coupons);
        // Choosing the same coupon again does not undo the coins.
        shadowOf(confirm).receiveResult(started(confirm), 2, new Intent().putExtra("coupon_amount", "10").putExtra("coupon_id", coupon));
        assertEquals("¥2378.0", text(confirm, R.id.tv_RealAmount)); // and so do the coins

        // Result code 1 answers the address picker. A different address (id 99) drops the coupon
        // but keeps the coins, so 2398 − 10 = 2388.
        AddressListData.ListBean other = new AddressListData.ListBean();
        other.setId(99);
        click(confirm, R.id.ll_address);
        shadowOf(confirm).receiveResult(started(confirm), 1, new Intent().putExtra("address", other));
        assertEquals("请选择优惠券", text(confirm, R.id.tv_coupon));
        assertEquals("¥2388.0", text(confirm, R.id.tv_RealAmount)); // the coins are still checked
    }

    @Test
    public void orderIsPaidFromTheBalance() {
        // The price is passed in the intent, as the other screens do, and matches wine 1's 2699.
        int id = order(1);
        PayConfirmActivity pay = open(PayConfirmActivity.class, new Intent().putExtra("order", id)
                .putExtra("orderType", "JIU").putExtra("realAmount", 2699.0));
        click(pay, R.id.btn_pay);
        // Confirms in the payment-method dialog without choosing another method.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay));
        says("支付成功");
        assertTrue(pay.isFinishing());
        assertEquals(2, status(id));
        // Paid from the balance: 5000 − 2699 = 2301, and the order moves to status 2.
        assertEquals(2301.0, stored("users", 1).get("balance").getAsDouble(), 0);
    }

    @Test
    public void weChatPayResultIsCheckedWithTheServer() {
        int id = order(1);
        PayConfirmActivity pay = open(PayConfirmActivity.class, new Intent().putExtra("order", id)
                .putExtra("orderType", "JIU").putExtra("realAmount", 2699.0));
        click(pay, R.id.btn_pay);
        // Choosing WeChat in the dialog makes the app try to open it, which cannot succeed here,
        // hence the toast.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rb_pay_wechat));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay));
        says("无法打开微信");
        // WeChat (absent here) would start the entry screen and hand it its result
        WXPayEntryActivity entry = open(WXPayEntryActivity.class);
        // Whatever the response holds, the order was never paid. The entry screen closes, the
        // check reports payment as not finished, and the order stays at 1 with the pay screen
        // still open.
        entry.onResp(new PayResp());
        settle();
        assertTrue(entry.isFinishing());
        says("支付未完成");
        assertFalse(pay.isFinishing());
        assertEquals(1, status(id));
    }

    @Test
    public void myOrdersListByStatusAndOpenTheDetail() throws IOException {
        int id = order(1);
        MainActivity main = tab(4);
        // iv_one on the mine tab opens the order list, which is then opened from the started
        // intent with its extras.
        click(main, R.id.iv_one);
        FightOrderActivity list = open(FightOrderActivity.class, started(main));
        assertEquals("我的订单", text(list, R.id.tv_amount));
        // Page "1" holds unpaid orders, and row 0 is the order just made.
        View unpaid = row((RecyclerView) page(list, OrderListFragment.class, "1").findViewById(R.id.rv_order), 0);
        assertEquals("待付款", text(unpaid, R.id.tv_order_type));
        // One item totalling 2699.0, with 0.0 delivery.
        assertEquals("共1件商品 合计：￥2699.0(含运费￥0.0)", text(unpaid, R.id.tv_order_number));
        tap(unpaid);
        assertEquals(id, started(list).getIntExtra("order", 0));
        // The status 4 page has no orders: its only row is the empty view, so count − 1 = 0.
        RecyclerView delivering = page(list, OrderListFragment.class, "4").findViewById(R.id.rv_order);
        assertEquals(0, delivering.getAdapter().getItemCount() - 1);

        // The group-order entry opens the same list screen with its own title and five status
        // tabs.
        click(main, R.id.tv_fight_order);
        FightOrderActivity group = open(FightOrderActivity.class, started(main));
        assertEquals("拼团订单", text(group, R.id.tv_amount));
        assertEquals(5, ((android.support.design.widget.TabLayout) group.findViewById(R.id.tabs)).getTabCount());
        // Left last because it shuts the server down.
        refreshFails(fragment(list, OrderListFragment.class, "1"));
    }

    @Test
    public void unpaidOrderDetailShowsItAndOpensPayment() {
        int id = order(1);
        OrderDetailActivity detail = detail(id);
        // An unpaid order shows the payment countdown, and the confirm-receipt button stays
        // hidden.
        assertEquals("付款剩余时间", text(detail, R.id.tv_status));
        assertEquals("¥2699.0", text(detail, R.id.tv_real_amount));
        assertEquals("广东省-深圳市-南山区-科技园1号", text(detail, R.id.tv_location));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_confirm).getVisibility());
        click(detail, R.id.tv_pay);
        Intent pay = started(detail);
        assertEquals(id, pay.getIntExtra("order", 0));
        assertEquals("JIU", pay.getStringExtra("orderType"));
        // The countdown handed to payment is more than 25 minutes for an order made moments ago.
        assertTrue(pay.getLongExtra("countTime", 0) > 25 * 60000L);
    }

    @Test
    public void orderDetailFollowsStatusAndDeliveryType() {
        // A paid order waits for the bartender: pay is hidden and cancel is offered.
        OrderDetailActivity waiting = detail(order(2));
        assertEquals("等待酒保接单", text(waiting, R.id.tv_status));
        assertEquals(View.GONE, waiting.findViewById(R.id.tv_pay).getVisibility());
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.tv_cancel).getVisibility());

        // Still logged in as the customer from order(2). A type 2 order of wine 6 with no
        // bartender is shown as logistics delivery.
        int group = call("api/v1/user/order/create", "{\"type\":\"2\",\"userAddressId\":\"" + addressId() + "\",\"useIntegral\":false,"
                + "\"entityList\":[{\"alcoholId\":\"6\",\"quantity\":\"1\"}]}").getAsJsonObject("data").get("id").getAsInt();
        OrderDetailActivity shipped = detail(group);
        assertEquals("物流", text(shipped, R.id.tv_delivery_type));
        assertEquals("待付款", text(shipped, R.id.tv_total_status));
        assertEquals(View.GONE, shipped.findViewById(R.id.tv_shop_name).getVisibility());
        // The status is set in the store directly, skipping the server's steps, and a new detail
        // screen reads it.
        stored("orders", group).addProperty("status", 4); // shipped: no bartender, no map
        OrderDetailActivity awaiting = detail(group);
        waitFor(() -> "待收货".equals(text(awaiting, R.id.tv_total_status)));
        assertEquals(View.VISIBLE, awaiting.findViewById(R.id.tv_total_status).getVisibility());
        assertEquals(View.GONE, awaiting.findViewById(R.id.map).getVisibility());
    }

    @Test
    public void cancelledOrderLeavesTheListsThroughTheRefreshEvent() {
        int id = order(2);
        // type 1 with page 2 opens my orders on the paid tab, the page with status "2".
        FightOrderActivity list = open(FightOrderActivity.class, new Intent().putExtra("type", 1).putExtra("page", 2));
        RecyclerView waiting = page(list, OrderListFragment.class, "2").findViewById(R.id.rv_order);
        // A count of 1 here is the paid order's row.
        assertEquals(1, waiting.getAdapter().getItemCount());
        OrderDetailActivity detail = detail(id);
        click(detail, R.id.tv_cancel);
        // The cancel dialog's 确定 button confirms.
        tap(dialogText("确定"));
        says("取消成功");
        // Cancelling sets status 7, and the 2699 returns to the balance, giving 5000 again.
        assertEquals(7, status(id));
        waitFor(() -> "您主动取消的订单".equals(text(detail, R.id.tv_status)));
        assertEquals(5000.0, stored("users", 1).get("balance").getAsDouble(), 0);
        // The list is not reopened: its page drops the order through the refresh event.
        waitFor(() -> waiting.getAdapter().getItemCount() == 1); // only the empty view
    }

    @Test
    public void receiptIsConfirmedOnTheDetail() {
        int id = order(4);
        OrderDetailActivity detail = detail(id);
        // Confirm receipt is offered once the bartender has confirmed (status 4).
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_confirm).getVisibility());
        click(detail, R.id.tv_confirm);
        tap(dialogText("确定"));
        says("确认收货成功");
        // Receipt takes the order to 5, and the detail then invites a review.
        assertEquals(5, status(id));
        waitFor(() -> "赶紧去评价吧！".equals(text(detail, R.id.tv_status)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_comment).getVisibility());
    }

    @Test
    public void bartenderMovesOnTheCustomersMap() {
        int id = order(4);
        OrderDetailActivity detail = detail(id);
        // The detail's map is read directly to follow the camera and the markers.
        AMap map = ((MapView) detail.findViewById(R.id.map)).getMap();
        // asked for once the screen's socket is open, before the bartender moves
        waitFor(() -> map.getCameraPosition().target.latitude == 22.5405);
        // The camera's starting point is 22.5405, 113.953.
        assertEquals(113.953, map.getCameraPosition().target.longitude, 1e-9);
        int markers = map.getMapScreenMarkers().size();
        // The bartender's token comes from a password login made by this call only, so the
        // fixture's own login is left as it was.
        String token = call("api/v1/user/verify/login", "{\"phone\":\"" + BARTENDER + "\",\"password\":\"123456\"}")
                .getAsJsonObject("data").get("tokenId").getAsString();
        // A separate OkHttp socket acts as the bartender on the server's socket path. Because send
        // only returns whether the message was queued, the loop also waits for a new marker,
        // proving the position reached the screen.
        WebSocket bartender = new OkHttpClient().newWebSocket(new Request.Builder()
                .url(server.url() + "/jiubao/api/v1/socket?tokenId=" + token).build(), new WebSocketListener() {
        });
        // sent until it arrives: the screen's socket connects on its own time
        waitFor(() -> bartender.send("{\"message\":\"{\\\"lat\\\":22.55,\\\"lng\\\":113.96}\",\"type\":\"1\"}")
                && map.getMapScreenMarkers().size() > markers);
        // The camera follows the bartender to the sent point, 22.55 and 113.96.
        assertEquals(22.55, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(113.96, map.getCameraPosition().target.longitude, 1e-9);
        // 1000 is the normal-closure code.
        bartender.close(1000, null);
    }

    @Test
    public void reviewNeedsFifteenCharactersAndSendsThePhoto() throws Exception {
        int id = order(5);
        OrderDetailActivity detail = detail(id);
        click(detail, R.id.tv_comment);
        EvaluationActivity review = open(EvaluationActivity.class, started(detail));
        View product = row((RecyclerView) review.findViewById(R.id.rlv_list), 0);
        assertEquals("飞天茅台 53度 500ml", text(product, R.id.tv_name));
        assertEquals("¥2999.0", text(product, R.id.tv_salePrice));
        // Four characters is below the 15-character minimum, so submitting only toasts.
        type(product, R.id.et_remarks, "太好喝了");
        click(review, R.id.btn_submit);
        says("评价不能少于15字哦~");

        ((RatingBar) product.findViewById(R.id.rb_score)).setRating(3f);
        // A product rating of 3 and a text longer than 15 characters.
        type(product, R.id.et_remarks, "酱香浓郁，回味悠长，送货也很快，下次还买");
        // Adding a photo rebuilds the list, so the row is looked up again and must still hold the
        // rating and the text.
        pickPhotos(review, row((RecyclerView) product.findViewById(R.id.rlv_photos), 0), 1);
        product = row((RecyclerView) review.findViewById(R.id.rlv_list), 0);
        assertEquals(3f, ((RatingBar) product.findViewById(R.id.rb_score)).getRating(), 0);
        assertEquals("酱香浓郁，回味悠长，送货也很快，下次还买", text(product, R.id.et_remarks));
        ((RatingBar) review.findViewById(R.id.rb_bartenderScore)).setRating(4f);
        click(review, R.id.btn_submit);
        says("评价成功！");
        // Result code 1 is handed back to the detail screen, and the order moves to 6.
        assertEquals(1, shadowOf(review).getResultCode());
        assertEquals(6, status(id));
        assertEquals(4.0, stored("orders", id).get("score").getAsDouble(), 0);
        JsonObject comment = server.store().get("comments").get(0);
        // The photo is uploaded first. The comment keeps a URL under the server's files path.
        assertTrue(comment.get("imgUrl").getAsString().startsWith(server.url() + "/files/"));
        assertEquals(3.0, comment.get("score").getAsDouble(), 0);
        // the review of the first of many wines is kept when the list scrolls away and back
        int many = order(5);
        JsonArray wines = stored("orders", many).getAsJsonArray("alcohols");
        for (int i = 0; i < 29; i++) {
            wines.add(wines.get(0).deepCopy());
        }
        detail = detail(many);
        click(detail, R.id.tv_comment);
        RecyclerView list = open(EvaluationActivity.class, started(detail)).findViewById(R.id.rlv_list);
        type(row(list, 0), R.id.et_remarks, "酱香浓郁，回味悠长，送货也很快，下次还买");
        // Scrolling to row 29 and back reuses row 0's view, so the text must come from the row's
        // data rather than the view.
        list.scrollToPosition(29);
        row(list, 29);
        list.scrollToPosition(0);
        assertEquals("酱香浓郁，回味悠长，送货也很快，下次还买", text(row(list, 0), R.id.et_remarks));
        // a photo that can't be sent leaves no loading shown
        detail = detail(order(5));
        click(detail, R.id.tv_comment);
        review = open(EvaluationActivity.class, started(detail));
        product = row((RecyclerView) review.findViewById(R.id.rlv_list), 0);
        type(product, R.id.et_remarks, "酱香浓郁，回味悠长，送货也很快，下次还买");
        pickPhotos(review, row((RecyclerView) product.findViewById(R.id.rlv_photos), 0), 1);
        // The server is shut after the photo is picked, so submitting fails, and the wait checks
        // that the loading dialog closes.
        server.shutdown();
        click(review, R.id.btn_submit);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refundNeedsARemarkAPhotoAndAChosenWine() throws Exception {
        // The order has been handed over (status 5), which is where a refund is offered.
        int id = order(5);
        OrderDetailActivity detail = detail(id);
        click(detail, R.id.tv_refund);
        RefundApplyActivity refund = open(RefundApplyActivity.class, started(detail));
        click(refund, R.id.btn_submit);
        // Checks run in order: description, then proof, then a chosen wine, then its quantity.
        says("请输入退款说明");
        type(refund, R.id.et_remarks, "酒瓶破损");
        click(refund, R.id.btn_submit);
        says("请上传凭证");
        // Two photos become two comma-joined image URLs on the stored refund.
        pickPhotos(refund, row((RecyclerView) refund.findViewById(R.id.rlv_photos), 0), 2);
        click(refund, R.id.btn_submit);
        says("请选择要退款的酒水");
        View wine = row((RecyclerView) refund.findViewById(R.id.rlv_list), 0);
        tap(wine.findViewById(R.id.cb_check));
        type(wine, R.id.et_num, "0");
        click(refund, R.id.btn_submit);
        says("退款酒水数量为0");
        // 5 is more than the one bottle ordered, so the field is clamped to 1.
        type(wine, R.id.et_num, "5");
        assertEquals("1", text(wine, R.id.et_num));
        click(refund, R.id.btn_submit);
        says("申请成功");
        // Applying sets the order to 8.
        assertEquals(8, status(id));
        JsonObject stored = server.store().get("refunds").get(0);
        assertEquals("酒瓶破损", stored.get("description").getAsString());
        assertEquals(2, stored.get("imgs").getAsString().split(",").length);
    }

    @Test
    public void refundsAreListedAndShownInDetail() throws IOException {
        int id = order(5);
        JsonObject line = stored("orders", id).getAsJsonArray("alcohols").get(0).getAsJsonObject();
        // Applies through the API for the order's first line: type 0, one bottle, no images.
        call("api/v1/user/order/refund/apply", "{\"id\":" + id + ",\"type\":0,\"description\":\"酒瓶破损\",\"imgs\":\"\","
                + "\"refundAlcohols\":[{\"oalcoholId\":" + line.get("id").getAsInt() + ",\"num\":1}]}");
        JsonObject stored = server.store().get("refunds").get(0);
        FightOrderActivity list = open(FightOrderActivity.class, new Intent().putExtra("type", 1).putExtra("page", 6));
        View refund = row((RecyclerView) page(list, RefundListFragment.class, null).findViewById(R.id.rv_order), 0);
        assertEquals("订单号：" + stored.get("refundNo").getAsString(), text(refund, R.id.tv_refundNo));
        // The refund is for the whole 2699.0.
        assertEquals("退款：2699.0", text(refund, R.id.tv_refundAmount));
        tap(refund);
        Intent shown = started(list);
        assertEquals(stored.get("id").getAsInt(), shown.getIntExtra("orderId", 0));
        RefundDetailActivity detail = open(RefundDetailActivity.class, shown);
        // With the status the server stored, the detail reads as refunded.
        assertEquals("退款成功", text(detail, R.id.tv_status));
        assertEquals("酒瓶破损", text(detail, R.id.tv_description));
        // The stored refund is edited directly, and the detail is reopened with the same intent:
        // status 3 shows as rejected, with the remark in the time line.
        stored.addProperty("status", 3);
        stored.addProperty("remarks", "凭证不清");
        detail = open(RefundDetailActivity.class, shown);
        assertEquals("已驳回", text(detail, R.id.tv_status));
        assertEquals("凭证不清", text(detail, R.id.tv_time_txt));
        refreshFails(fragment(list, RefundListFragment.class, null));
    }

    /**
     * Sets the text directly, without key events or an editor action.
     */
    private void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }
}
