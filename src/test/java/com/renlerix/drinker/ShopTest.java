package com.renlerix.drinker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renlerix.drinker.conpoment.constants.ConstValues;
import com.renlerix.drinker.view.activity.SearchLocationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ShopTest extends Fixture {
    /** The shown dialog that holds this view. */
    private Dialog dialog(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }

    /** The latest toast's text, also for ToastUtils' toasts, which show their text in a view of their own. */
    private String toasted() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : t.getView() == null ? toast() : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The shown list dialog (the city choice). */
    private ListView choices() {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d instanceof AlertDialog && ((AlertDialog) d).getListView() != null) return ((AlertDialog) d).getListView();
        return null;
    }

    /** Row pos of a list, laid out as on a phone screen. */
    private View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private MainActivity openMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return open(MainActivity.class);
    }

    @Test
    public void agreeingClosesThePrivacyDialog() {
        MainActivity main = openMain();
        Dialog d = dialog(R.id.tv_yszc);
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
        Dialog d = dialog(R.id.tv_all_receive);
        View second = row(d.findViewById(R.id.rv_coupon), 1);
        assertEquals("满200元可用", text(second, R.id.tv_expire_date));
        second.findViewById(R.id.tv_status).performClick();
        waitFor(() -> "领取成功".equals(toasted()));
        assertEquals(402, server.store().get("userCoupons").get(0).get("couponId").getAsInt());
        d.findViewById(R.id.tv_all_receive).performClick();
        waitFor(() -> !d.isShowing());
        assertEquals(3, server.store().get("userCoupons").size());
    }

    @Test
    public void outsideTheServedCitiesTheUserPicksOne() {
        MainActivity main = openMain();
        ListView cities = choices();
        assertEquals("广州市", cities.getAdapter().getItem(1));
        cities.performItemClick(cities.getAdapter().getView(1, null, cities), 1, 1);
        settle();
        ConstValues.AddressMap at = ConstValues.sAddressMap;
        assertEquals(440100, at.getCityId());
        assertEquals(440000, at.getProviceId());
        assertEquals(113.2644, at.getLon(), 1e-6);
        assertEquals(23.1291, at.getLat(), 1e-6);
        assertEquals("广州市", text(main, R.id.tv_positioning));
        assertEquals(SearchLocationActivity.class.getName(), started(main).getComponent().getClassName());
    }
}
