/*
 * Exercises the browsing side of the app: the main screen's start-up dialogs and city choice,
 * home, catalogue and filters, group buy, search, wine and bartender pages, reviews, cart adds and
 * favourites. Before each test, latitude, longitude, city and province are written into the static
 * ConstValues.sAddressMap, which the screens read. Tests that call place() or zero those fields
 * therefore change what every later screen in the same test asks for. Helpers wait on adapters,
 * shown dialogs and toasts, and several tests grow the server's store with deep copies of existing
 * records to make lists page.
 */
package com.renlerix.drinker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.renlerix.drinker.conpoment.constants.ConstValues;
import com.google.gson.JsonObject;
import com.amap.api.maps.AMap;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.drinker.conpoment.widget.MyMapView;
import com.renlerix.drinker.net.bean.BartenderDetail;
import com.renlerix.drinker.view.activity.CollectionActivity;
import com.renlerix.drinker.view.activity.CommentListActivity;
import com.renlerix.drinker.view.activity.NearBartenderActivity;
import com.renlerix.drinker.view.activity.ShopBartenderActivity;
import com.renlerix.drinker.view.activity.ShopDetailActivity;
import com.renlerix.drinker.view.activity.SearchLocationActivity;
import com.renlerix.drinker.view.activity.WineListActivity;
import com.renlerix.drinker.view.fragment.AlcoholListFragment;
import com.renlerix.drinker.view.fragment.CollectionBartenderFragment;
import com.renlerix.drinker.view.fragment.CollectionDrinkFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

public class ShopTest extends Fixture {
    /** The user stands in Shenzhen's Nanshan district, near the bartender 老王酒铺. */
    @Before
    public void inNanshan() {
        // Being static, these values last for the whole test, and every screen opened in it sees
        // them.
        place(22.54, 113.95);
        ConstValues.sAddressMap.setCityId(440300);
        ConstValues.sAddressMap.setProviceId(440000);
    }

    private void place(double lat, double lon) {
        // Only the coordinates change. City and province stay as the @Before step set them.
        ConstValues.sAddressMap.setLat(lat);
        ConstValues.sAddressMap.setLon(lon);
    }

    /** A wine's detail page, once it has loaded. */
    private ShopDetailActivity wine(int id) {
        // Wine id 0 is not waited on: it loads nothing and only toasts.
        ShopDetailActivity d = open(ShopDetailActivity.class, new Intent().putExtra("alcoholId", id));
        if (id != 0) waitFor(() -> !text(d, R.id.tv_shop_title).isEmpty());
        return d;
    }

    /** Waits until the list holds n rows of data. */
    private RecyclerView rows(RecyclerView rv, int n) {
        // Counts the adapter's data, not its items, so empty-view and footer rows do not count.
        // That is how rows(rv, 0) holds while the empty view still shows a row.
        waitFor(() -> rv.getAdapter() instanceof BaseQuickAdapter && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == n);
        return rv;
    }

    private Dialog shown(int id) {
        // Looked up twice, once to wait and once to return, so a dialog that closes in between
        // gives null.
        waitFor(() -> dialog(id) != null);
        return dialog(id);
    }

    /** The shown dialog that holds this view. */
    private Dialog dialog(int id) {
        // Only dialogs still showing count, and the first holding the view wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }

    /** The shown list dialog (the city choice). */
    private ListView choices() {
        // A showing AlertDialog with a list is the city chooser. Null while none is up.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d instanceof AlertDialog && ((AlertDialog) d).getListView() != null) return ((AlertDialog) d).getListView();
        return null;
    }

    /** Taps the banner's first picture. */
    private void tapBanner(ViewGroup banner) {
        // Gives the banner an exact 1080 by 400 measure before clicking its nested first picture.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
    }

    private MainActivity openMain() {
        // Fine location is granted first, so the main screen's location request is not refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return open(MainActivity.class);
    }

    @Test
    public void agreeingClosesThePrivacyDialog() {
        // The privacy dialog is up as soon as the screen opens.
        MainActivity main = openMain();
        Dialog d = dialog(R.id.tv_yszc);
        // The link inside it opens the agreement page, and the positive button closes the dialog.
        d.findViewById(R.id.tv_yszc).performClick();
        assertEquals("用户协议及隐私协议", started(main).getStringExtra("title"));
        ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(d.isShowing());
    }

    @Test
    public void claimsStartUpCouponsOneThenAll() {
        login(CUSTOMER);
        openMain();
        Dialog d = shown(R.id.tv_all_receive);
        // Row 1 is the coupon that needs 200 spent.
        View second = row(d.findViewById(R.id.rv_coupon), 1);
        assertEquals("满200元可用", text(second, R.id.tv_expire_date));
        second.findViewById(R.id.tv_status).performClick();
        waitFor(() -> "领取成功".equals(toast()));
        // Claiming one stores coupon 402. "Claim all" then adds the other two, making 3 and
        // closing the popup.
        assertEquals(402, server.store().get("userCoupons").get(0).get("couponId").getAsInt());
        d.findViewById(R.id.tv_all_receive).performClick();
        waitFor(() -> !d.isShowing());
        assertEquals(3, server.store().get("userCoupons").size());
        // A new main screen finds nothing left to claim and shows no popup.
        openMain();
        assertNull(dialog(R.id.tv_all_receive)); // nothing left to claim, no popup
    }

    @Test
    public void outsideTheServedCitiesTheUserPicksOne() {
        MainActivity main = openMain();
        waitFor(() -> choices() != null);
        ListView cities = choices();
        // Item 1 of the served cities is Guangzhou.
        assertEquals("广州市", cities.getAdapter().getItem(1));
        cities.performItemClick(cities.getAdapter().getView(1, null, cities), 1, 1);
        settle();
        ConstValues.AddressMap at = ConstValues.sAddressMap;
        // Picking it sets city 440100, province 440000 and the city's coordinates, then opens the
        // place search.
        assertEquals(440100, at.getCityId());
        assertEquals(440000, at.getProviceId());
        assertEquals(113.2644, at.getLon(), 1e-6);
        assertEquals(23.1291, at.getLat(), 1e-6);
        assertEquals("广州市", text(main, R.id.tv_positioning));
        Intent search = started(main);
        assertEquals(SearchLocationActivity.class.getName(), search.getComponent().getClassName());
        // the place picked there: Beijing, a served city, so its province is adopted and no choice is asked
        shadowOf(main).receiveResult(search, 3, new Intent().putExtra("lat", new LatLng(39.9, 116.4))
                .putExtra("cityCode", "110100").putExtra("city", "北京市"));
        // The wait is on the province because it is set once the search result has been handled.
        waitFor(() -> at.getProviceId() == 110000);
        assertEquals(116.4, at.getLon(), 1e-6);
        assertEquals("北京市", text(main, R.id.tv_positioning));
        assertNull(choices());
    }

    /** Opens the main screen with this location fix ("" = none). */
    private MainActivity openMainAt(String latLon, String city, String adCode) {
        // The fix is passed as three system properties set only around openMain. An empty string
        // means there is no fix.
        String[] keys = {"amap.location", "amap.location.city", "amap.location.adCode"}, was = new String[3], fix = {latLon, city, adCode};
        for (int k = 0; k < 3; k++) was[k] = System.setProperty(keys[k], fix[k]);
        try {
            return openMain();
        } finally {
            // The earlier property values are written back.
            for (int k = 0; k < 3; k++) System.setProperty(keys[k], was[k]);
        }
    }

    @Test
    public void locationFixBranches() {
        ConstValues.AddressMap at = ConstValues.sAddressMap;
        // Zero city and province make the start look like a first launch.
        at.setCityId(0); // a first start
        at.setProviceId(0);
        // a fix in a served city is taken as it is
        MainActivity main = openMainAt("22.5405,113.953", "深圳市", "440305");
        waitFor(() -> at.getProviceId() == 440000);
        assertEquals(440300, at.getCityId());
        assertEquals(113.953, at.getLon(), 1e-6);
        assertEquals(22.5405, at.getLat(), 1e-6);
        assertEquals("深圳市", text(main, R.id.tv_positioning));
        assertNull(choices());
        // no fix at all: the user still picks a served city
        at.setCityId(0);
        // With no fix, the chooser offers the 3 served cities.
        openMainAt("", "", "");
        waitFor(() -> choices() != null);
        assertEquals(3, choices().getAdapter().getCount());
        // a main screen closed before its fix comes takes none
        at.setLat(0);
        // The screen is created and destroyed at once, so a fix that arrives afterwards must not
        // write the position, and lat stays 0.
        Robolectric.buildActivity(MainActivity.class).create().destroy();
        settle();
        assertEquals(0, at.getLat(), 0);
    }

    @Test
    public void homeListsWinesAndOpensThem() {
        MainActivity main = openMain();
        RecyclerView rv = main.findViewById(R.id.rv_rec);
        // Home shows five recommended wines.
        waitFor(() -> rv.getAdapter().getItemCount() == 5);
        // Row 2 is wine 3, priced at 299 against a market price shown separately.
        View lafite = row(rv, 2);
        assertEquals("拉菲传奇波尔多红葡萄酒 750ml", text(lafite, R.id.tv_name));
        assertEquals("嘀咚价：¥299.0", text(lafite, R.id.tv_price));
        assertEquals("市场价：¥2999.0", text(row(rv, 0), R.id.tv_salePrice1));
        lafite.performClick();
        assertEquals(3, started(main).getIntExtra("alcoholId", 0));
        // The banner's first picture opens wine 1.
        tapBanner(main.findViewById(R.id.banner));
        assertEquals(1, started(main).getIntExtra("alcoholId", 0));
        click(main, R.id.ll_near_bartender);
        assertEquals(NearBartenderActivity.class.getName(), started(main).getComponent().getClassName());
        // ll_wine switches to the catalogue page.
        click(main, R.id.ll_wine);
        assertTrue(page(main, AlcoholListFragment.class).isShown());
    }

    @Test
    public void searchFindsWinesThenBartenders() {
        MainActivity main = openMain();
        // The text is typed, then the keyboard's search action is sent to the field.
        type(main, R.id.et_search_content, "茅台");
        ((TextView) main.findViewById(R.id.et_search_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        WineListActivity list = open(WineListActivity.class, started(main));
        // One wine matches 茅台.
        RecyclerView wines = rows(list.findViewById(R.id.rv_wine), 1);
        assertEquals("飞天茅台 53度 500ml", text(row(wines, 0), R.id.tv_name));
        type(list, R.id.et_search, "香槟");
        ((TextView) list.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // No wine matches 香槟, so only the empty view shows.
        rows(wines, 0);
        assertEquals("暂时还没有搜索结果", text(row(wines, 0), R.id.tv_text));
        type(list, R.id.et_search, "酒行");
        // tv_type switches the search to bartenders using the text already in the field.
        click(list, R.id.tv_type);
        View shop = row(rows(list.findViewById(R.id.rlv_alcohol), 1), 0);
        assertEquals("阿杰酒行", text(shop, R.id.tv_name));
        assertEquals("1092.59km", text(shop, R.id.tv_distance));
        shop.performClick();
        // The one shop found is bartender 3.
        assertEquals(3, started(list).getIntExtra("bartender_id", 0));
    }

    /** Taps tab i of the main screen's navigation bar and gives that tab's view. */
    private View tab(MainActivity main, int i) {
        // Here the tab buttons are the navigation bar's child at index 1. The returned view is the
        // first fragment that is visible after the tap.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.navigationBar)).getChildAt(1);
        tabs.getChildAt(i).performClick();
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible()) return f.getView();
        return null;
    }

    private View page(FragmentActivity a, Class<? extends Fragment> type) {
        // The first fragment of the type, visible or not; null when there is none.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        return null;
    }

    private String firstWine(View screen) {
        // Name on row 0 of the screen's wine list.
        return text(row(screen.findViewById(R.id.rv_wine), 0), R.id.tv_name);
    }

    @Test
    public void catalogueSortsByPrice() throws Exception {
        MainActivity main = openMain();
        // Tab 2 is the catalogue, with six wines.
        View wines = tab(main, 2);
        assertEquals("酒水列表", text(wines, R.id.tv_amount));
        RecyclerView rv = rows(wines.findViewById(R.id.rv_wine), 6);
        // The first tap on cb_distance sorts dearest first (the 2699 wine), and the second sorts
        // cheapest first.
        wines.findViewById(R.id.cb_distance).performClick();
        waitFor(() -> "飞天茅台 53度 500ml".equals(firstWine(wines)));
        wines.findViewById(R.id.cb_distance).performClick();
        waitFor(() -> "青岛啤酒经典 500ml×12".equals(firstWine(wines)));
        row(rv, 0).performClick();
        // After the second tap, row 0 is wine 4.
        assertEquals(4, started(main).getIntExtra("alcoholId", 0));
        // 21 wines: the end of the first 20 asks for the last, again after a failed try
        moreWines();
        // The sort tap reloads from the first page: 20 of the now 21 wines.
        wines.findViewById(R.id.cb_distance).performClick();
        rows(rv, 20);
        nextPageFails(rv, 19, this::moreWines);
        rows(rv, 21);
    }

    /** Wines 7 to 21, copies of the beer, in the catalogue. */
    private void moreWines() {
        // The live list from the store, so the appends are served on the next request.
        List<JsonObject> all = server.store().get("alcohols");
        for (int id = 7; id <= 21; id++) {
            // Copies the record at index 3 and gives it a new id. The copy is deep, so the
            // original record is left unchanged.
            JsonObject w = all.get(3).deepCopy();
            w.addProperty("id", id);
            all.add(w);
        }
    }

    @Test
    public void filterPanelNarrowsAndClears() {
        View wines = tab(openMain(), 2);
        RecyclerView rv = rows(wines.findViewById(R.id.rv_wine), 6);
        // The filter opens a panel of four attribute groups, with price as group 3.
        wines.findViewById(R.id.rb_filter).performClick();
        Dialog panel = shown(R.id.btn_submit);
        RecyclerView groups = rows(panel.findViewById(R.id.rlv_parameter), 4);
        assertEquals("价格", text(row(groups, 3), R.id.tv_att_name));
        ((ViewGroup) row(groups, 0).findViewById(R.id.flowLayout_att_list)).getChildAt(0).performClick(); // 白酒
        ((ViewGroup) row(groups, 3).findViewById(R.id.flowLayout_att_list)).getChildAt(2).performClick(); // 1000-
        panel.findViewById(R.id.btn_submit).performClick();
        rows(rv, 2);
        assertTrue(((CompoundButton) wines.findViewById(R.id.rb_filter)).isChecked());
        wines.findViewById(R.id.rb_filter).performClick();
        settle();
        // Clearing and choosing only the third chip of group 2 leaves two wines again.
        panel.findViewById(R.id.btn_clear).performClick();
        settle();
        groups = rows(panel.findViewById(R.id.rlv_parameter), 4);
        ((ViewGroup) row(groups, 2).findViewById(R.id.flowLayout_att_list)).getChildAt(2).performClick(); // 法国 alone
        panel.findViewById(R.id.btn_submit).performClick();
        rows(rv, 2);
        wines.findViewById(R.id.rb_filter).performClick();
        settle();
        // Clearing and submitting with nothing chosen brings back all six and turns the filter
        // off.
        panel.findViewById(R.id.btn_clear).performClick();
        settle();
        panel.findViewById(R.id.btn_submit).performClick();
        rows(rv, 6);
        assertFalse(((CompoundButton) wines.findViewById(R.id.rb_filter)).isChecked());
    }

    @Test
    public void groupBuyListsPreSaleWinesOnly() {
        View group = tab(openMain(), 1);
        assertEquals("美酒拼团", text(group, R.id.tv_amount));
        RecyclerView rv = rows(group.findViewById(R.id.rv_wine), 1);
        assertEquals("国窖1573 52度 500ml（拼团）", firstWine(group));
        // Group-buy rows have no cart icon.
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.iv_cart).getVisibility());
        // isPreSale opens the list as the group-buy list, without its search bar.
        WineListActivity list = open(WineListActivity.class, new Intent().putExtra("isPreSale", true));
        assertEquals("拼团列表", text(list, R.id.tv_amount));
        assertEquals(View.GONE, list.findViewById(R.id.ll_search).getVisibility());
        rows(list.findViewById(R.id.rv_wine), 1);
        assertEquals("国窖1573 52度 500ml（拼团）", firstWine(list.getWindow().getDecorView()));
    }

    @Test
    public void wineDetailShowsTheWineAndTheNearestBartender() {
        ShopDetailActivity d = wine(1);
        assertEquals("飞天茅台 53度 500ml", text(d, R.id.tv_shop_title));
        // Sales, views, price, gift and review count come from wine 1's record.
        assertEquals("已售卖 356笔", text(d, R.id.tv_sale_total));
        assertEquals("2101 浏览量", text(d, R.id.tv_browse));
        assertEquals("¥2699.0", text(d, R.id.tv_dis_price_1));
        assertEquals("品鉴酒杯(每单一套)", text(d, R.id.tv_gift_name));
        assertEquals("(1人)", text(d, R.id.tv_comment_count));
        // With the user in Nanshan, the nearest bartender shown is bartender 2.
        assertEquals("老王酒铺", text(d, R.id.tv_bartender_name));
        click(d, R.id.ll_parameter);
        // The parameter box opens a dialog that shows the wine's origin.
        assertEquals("贵州", text(dialog(R.id.tv_origin).getWindow().getDecorView(), R.id.tv_origin));
        click(d, R.id.ll_bartender_dto);
        assertEquals(2, started(d).getIntExtra("bartender_id", 0));
    }

    @Test
    public void wineDetailBranches() {
        wine(0);
        // Id 0 loads nothing and only toasts.
        assertEquals("ID值为0", toast());
        ShopDetailActivity d = wine(2);
        // Quantity starts at 1, so less is refused there.
        click(d, R.id.tv_less);
        assertEquals("1", text(d, R.id.tv_quantity)); // never below one
        click(d, R.id.tv_add);
        assertEquals("2", text(d, R.id.tv_quantity));
        // Wine 6 is pre-sale: it shows its time limit and hides add-to-cart.
        ShopDetailActivity preSale = wine(6);
        assertEquals(View.VISIBLE, preSale.findViewById(R.id.ll_limit_time).getVisibility());
        assertEquals(View.GONE, preSale.findViewById(R.id.btn_add).getVisibility());
        // No bartender delivers at the new point, so the bartender box is hidden and adding only
        // toasts.
        place(39.9, 116.4); // Beijing: no bartender delivers there
        ShopDetailActivity far = wine(1);
        assertEquals(View.GONE, far.findViewById(R.id.ll_bartender_dto).getVisibility());
        click(far, R.id.btn_add);
        assertEquals("附近暂无酒保", toast());
    }

    @Test
    public void readsAllReviewsOfAWine() throws Exception {
        ShopDetailActivity d = wine(1);
        // More reviews opens the list for the same wine.
        click(d, R.id.btn_more_comments);
        Intent more = started(d);
        assertEquals(1, more.getIntExtra("alcoholId", 0));
        CommentListActivity reviews = open(CommentListActivity.class, more);
        RecyclerView rv = rows(reviews.findViewById(R.id.rlv_list), 1);
        assertEquals("送货很快，包装完好，正品无疑。", text(row(rv, 0), R.id.tv_comment_context));
        // Wine 4 has no reviews, so the list's only row is the empty view.
        CommentListActivity none = open(CommentListActivity.class, new Intent().putExtra("alcoholId", 4));
        waitFor(() -> none.<RecyclerView>findViewById(R.id.rlv_list).getAdapter().getItemCount() == 1);
        assertEquals("暂时无评价", text(row(none.findViewById(R.id.rlv_list), 0), R.id.tv_text));
        // 20 reviews come as 15 and 5; the second page, failed once, is asked for again
        Runnable twenty = () -> {
            for (int i = 0; i < 20; i++) {
                JsonObject c = server.store().get("comments").get(0).deepCopy();
                c.addProperty("alcoholId", 4);
                server.store().get("comments").add(c);
            }
        };
        // Twenty reviews are copied onto wine 4. Row 14 ends the first page of 15.
        twenty.run();
        RecyclerView all = open(CommentListActivity.class, new Intent().putExtra("alcoholId", 4)).findViewById(R.id.rlv_list);
        nextPageFails(all, 14, twenty);
        rows(all, 20);
    }

    @Test
    public void favouritesAWineAndTakesItBack() {
        login(CUSTOMER);
        ShopDetailActivity d = wine(2);
        // Type 1 favourites hold wines, with aboutId as the wine id.
        click(d, R.id.ll_collection);
        waitFor(() -> "已收藏".equals(text(d, R.id.tv_collect)));
        assertEquals("收藏成功", toast());
        assertEquals(2, server.store().find("collects", "type", 1).get("aboutId").getAsInt());
        // A newly opened page for wine 2 already shows it as collected.
        assertEquals("已收藏", text(wine(2), R.id.tv_collect));
        // Tapping again removes the favourite from the store.
        click(d, R.id.ll_collection);
        waitFor(() -> "收藏".equals(text(d, R.id.tv_collect)));
        assertEquals("取消收藏成功", toast());
        assertTrue(server.store().get("collects").isEmpty());
    }

    @Test
    public void addsWinesToTheCart() {
        login(CUSTOMER);
        ShopDetailActivity d = wine(1);
        // The add goes to the nearest bartender, bartender 2.
        click(d, R.id.btn_add);
        waitFor(() -> "添加购物车成功！".equals(toast()));
        JsonObject line = server.store().get("carts").get(0);
        assertEquals(2, line.get("bartenderId").getAsInt());
        // from a list's cart icon the server picks the bartender nearest to where the user is
        place(22.547, 114.085); // Futian, by 阿杰酒行
        WineListActivity list = open(WineListActivity.class, new Intent().putExtra("keyword", "拉菲"));
        // Clears the earlier identical toast, so the wait below only passes on the new add.
        ShadowToast.reset();
        row(rows(list.findViewById(R.id.rv_wine), 1), 0).findViewById(R.id.iv_cart).performClick();
        waitFor(() -> "添加购物车成功！".equals(toast()));
        line = server.store().get("carts").get(0);
        assertEquals(3, line.get("alcoholId").getAsInt());
        // After the move, the nearest bartender is 3, and the list's icon adds wine 3 from him.
        assertEquals(3, line.get("bartenderId").getAsInt());
    }

    @Test
    public void findsNearbyBartendersOnListAndMap() {
        NearBartenderActivity near = open(NearBartenderActivity.class);
        // Two bartenders are near, shown both as rows and as map markers.
        RecyclerView rv = rows(near.findViewById(R.id.rv_bartender), 2);
        AMap map = ((MyMapView) near.findViewById(R.id.map)).getMap();
        waitFor(() -> map.getMapScreenMarkers().size() == 2);
        click(near, R.id.cb_distance); // farthest first
        waitFor(() -> "阿杰酒行".equals(text(row(rv, 0), R.id.tv_name)));
        click(near, R.id.cb_distance);
        waitFor(() -> "老王酒铺".equals(text(row(rv, 0), R.id.tv_name)));
        View wang = row(rv, 0);
        // Nearest first again, at 0.31 km; tapping the row opens bartender 2.
        assertEquals("0.31km", text(wang, R.id.tv_distance));
        wang.performClick();
        assertEquals(2, started(near).getIntExtra("bartender_id", 0));
        // A name search narrows the list to one.
        type(near, R.id.et_search_content, "阿杰");
        ((TextView) near.findViewById(R.id.et_search_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        rows(rv, 1);
        type(near, R.id.et_search_content, "无此酒保");
        ((TextView) near.findViewById(R.id.et_search_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rv.getAdapter().getItemCount() == 0); // no match: no bartender left on list or map
        assertEquals(0, map.getMapScreenMarkers().size());
        // Clearing the field, without pressing search, brings both back.
        type(near, R.id.et_search_content, "");
        rows(rv, 2);
        // 27 bartenders come as 20 and 7, the list asking for the second at once; a page that can't
        // be read is asked for again
        for (int i = 0; i < 25; i++) {
            // 25 deep copies of the first bartender are added to the store.
            server.store().get("bartenders").add(server.store().get("bartenders").get(0).deepCopy());
        }
        // A text score on the record at index 27 is what the list's first requests see.
        JsonObject last = server.store().get("bartenders").get(27);
        last.addProperty("score", "高");
        RecyclerView all = open(NearBartenderActivity.class).findViewById(R.id.rv_bartender);
        // The score is made numeric again before row 19, the last of the first page, is rebound.
        last.addProperty("score", 5);
        all.getAdapter().notifyItemChanged(19);
        row(all, 19);
        rows(all, 27);
    }

    @Test
    public void visitsABartendersShop() {
        login(CUSTOMER);
        ShopBartenderActivity shop = open(ShopBartenderActivity.class, new Intent().putExtra("bartender_id", 2));
        // Four wines are shown for bartender 2.
        RecyclerView rv = rows(shop.findViewById(R.id.rv_wine), 4); // the wine off his shelf is not shown
        assertEquals("老王酒铺", text(shop, R.id.tv_name));
        assertEquals("配送时间：9:00-23:59", text(shop, R.id.tv_beginTime));
        // Row 3's cart icon adds wine 4 as the customer.
        row(rv, 3).findViewById(R.id.iv_cart).performClick();
        waitFor(() -> "添加购物车成功！".equals(toast()));
        assertEquals(4, server.store().get("carts").get(0).get("alcoholId").getAsInt());
        // Row 1 opens wine 2 together with this bartender's id.
        row(rv, 1).performClick();
        Intent detail = started(shop);
        assertEquals(2, detail.getIntExtra("alcoholId", 0));
        assertEquals(2, detail.getIntExtra("bartenderId", 0));
        // The promotion banner opens a page titled with the promotion.
        tapBanner(shop.findViewById(R.id.banner_promotions));
        assertEquals("周末买二送一", started(shop).getStringExtra("title"));
        // The bartender box hands the loaded bartender object on as a Serializable.
        click(shop, R.id.ll_bartender);
        assertEquals("老王酒铺", ((BartenderDetail) started(shop).getSerializableExtra("bartender")).getName());
        // a shelf longer than a page: the rest comes when the list is scrolled to its end
        for (int id = 100; id < 120; id++) {
            // Each new wine, ids 100 to 119, gets a copy of stock 101 pointing at it, so the shelf
            // grows from 4 to 24. The list shows 20, then the last 4 after scrolling.
            JsonObject w = server.store().find("alcohols", "id", 1).deepCopy(), k = server.store().find("stocks", "id", 101).deepCopy();
            w.addProperty("id", id);
            k.addProperty("alcoholId", id);
            server.store().get("alcohols").add(w);
            server.store().get("stocks").add(k);
        }
        // cb_sale reloads the shelf from its first page.
        click(shop, R.id.cb_sale);
        rows(rv, 20).scrollToPosition(19);
        row(rv, 19);
        rows(rv, 24);
    }

    @Test
    public void favouritesABartenderAndTakesItBack() {
        login(CUSTOMER);
        ShopBartenderActivity shop = open(ShopBartenderActivity.class, new Intent().putExtra("bartender_id", 3));
        waitFor(() -> !text(shop, R.id.tv_name).isEmpty());
        click(shop, R.id.iv_collect);
        waitFor(() -> "收藏成功".equals(toast()));
        // Type 2 favourites hold bartenders; here aboutId is bartender 3.
        assertEquals(3, server.store().find("collects", "type", 2).get("aboutId").getAsInt());
        click(shop, R.id.iv_collect);
        waitFor(() -> "取消收藏成功".equals(toast()));
        assertTrue(server.store().get("collects").isEmpty());
        // Bartender 99 does not exist, so the page toasts, and the collect tap does nothing
        // without a loaded detail.
        ShopBartenderActivity none = open(ShopBartenderActivity.class, new Intent().putExtra("bartender_id", 99));
        waitFor(() -> "酒保不存在".equals(toast()));
        click(none, R.id.iv_collect); // no detail: nothing to collect
        assertTrue(server.store().get("collects").isEmpty());
    }

    @Test
    public void managesMyFavourites() throws IOException {
        login(CUSTOMER);
        // One wine favourite and one bartender favourite are made through the API before the
        // screen opens.
        call("api/v1/user/user/collect/add", "{\"aboutId\":1,\"type\":1}");
        call("api/v1/user/user/collect/add", "{\"aboutId\":2,\"type\":2}");
        CollectionActivity mine = open(CollectionActivity.class);
        RecyclerView wineList = rows(page(mine, CollectionDrinkFragment.class).findViewById(R.id.rv_order), 1);
        View wine = row(wineList, 0);
        assertEquals("¥2699.0", text(wine, R.id.tv_dis_price));
        wine.findViewById(R.id.ll_content).performClick();
        assertEquals(1, started(mine).getIntExtra("alcoholId", 0));
        // The row's right-side action deletes the favourite.
        wine.findViewById(R.id.right).performClick();
        waitFor(() -> "删除成功".equals(toast()));
        settle();
        // The row is gone from the screen, not only from the store.
        assertEquals(0, wineList.getChildCount());
        ((TabLayout) mine.findViewById(R.id.tabs)).getTabAt(1).select();
        settle();
        // Tab 1 holds the bartender favourites.
        RecyclerView bartenderList = rows(page(mine, CollectionBartenderFragment.class).findViewById(R.id.rv_order), 1);
        View bartender = row(bartenderList, 0);
        assertEquals("科技园南区8栋", text(bartender, R.id.tv_address));
        bartender.findViewById(R.id.ll_content).performClick();
        assertEquals(2, started(mine).getIntExtra("bartender_id", 0));
        bartender.findViewById(R.id.right).performClick();
        waitFor(() -> server.store().get("collects").isEmpty());
        settle();
        assertEquals(0, bartenderList.getChildCount()); // the row leaves the screen
        server.shutdown(); // no rows stand in for favourites that could not be loaded
        RecyclerView none = page(open(CollectionActivity.class), CollectionDrinkFragment.class).findViewById(R.id.rv_order);
        assertEquals(0, none.getAdapter().getItemCount());
    }
}
