package com.renlerix.drinker;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.internal.DebouncingOnClickListener;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.request.HttpRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

/**
 * What every test shares: a fresh stand-in server at the address the build gives the app
 * (drinker.server), a clean login state, and screens that are closed after the test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Fixture {
    protected static final String CUSTOMER = "13800000000";
    protected static final String BARTENDER = "13900000001";
    protected StubServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(URI.create(System.getProperty("drinker.server")).getPort());
        SPUtils.getInstance().clear();
        EventBus.getDefault().removeAllStickyEvents();
        // ButterKnife's one switch against double taps stays off if a test ended right after a tap.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
    }

    @After
    public void stopAll() throws Exception {
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        server.shutdown();
    }

    /** Starts a screen as the app would, and lets its first replies arrive. */
    protected <A extends Activity> A open(Class<A> screen, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        settle();
        return c.get();
    }

    protected <A extends Activity> A open(Class<A> screen) {
        return open(screen, null);
    }

    /** Runs the main looper until the condition holds, while replies come from the server. */
    protected void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out");
    }

    /** Lets pending replies arrive: idles the main looper for a while, and until no call is out. */
    protected void settle() {
        long end = System.currentTimeMillis() + 400;
        waitFor(() -> System.currentTimeMillis() > end && callsOut() == 0);
        waitFor(() -> callsOut() == 0);
    }

    private static int callsOut() throws Exception {
        Field http = HttpRequest.class.getDeclaredField("CLIENT");
        http.setAccessible(true);
        return ((OkHttpClient) http.get(null)).dispatcher().runningCallsCount()
                + ((OkHttpClient) RetrofitManager.build().callFactory()).dispatcher().runningCallsCount();
    }

    protected void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    protected void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Row position of a list once its replies have come, laid out as on a phone. */
    protected View row(RecyclerView rv, int position) {
        waitFor(() -> callsOut() == 0 && rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected View row(Activity a, int list, int position) {
        return row((RecyclerView) a.findViewById(list), position);
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The latest toast's text, also for ToastUtils' toasts, which carry it in a view of their own. */
    protected String toast() {
        Toast t = ShadowToast.getLatestToast();
        TextView v = t == null || t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
        return v == null ? ShadowToast.getTextOfLatestToast() : v.getText().toString();
    }

    /**
     * The list's next page fails while the server is away; then a fresh server (filled again by
     * refill) is back, and the end of the list, shown again, asks for the page once more.
     */
    protected void nextPageFails(RecyclerView rv, int last, Runnable refill) throws Exception {
        server.shutdown();
        row(rv, last);
        settle();
        server = StubServer.start(URI.create(System.getProperty("drinker.server")).getPort());
        refill.run();
        rv.getAdapter().notifyItemChanged(last);
        row(rv, last);
    }

    protected Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Logs in on the server, and keeps the token and user id where the app reads them. */
    protected void login(String mobile) {
        JsonObject data = call("api/v1/user/verify/login", "{\"phone\":\"" + mobile + "\",\"password\":\"123456\"}")
                .getAsJsonObject("data");
        SPUtils.getInstance().put("tokenId", data.get("tokenId").getAsString());
        SPUtils.getInstance().put("user_id", data.get("userId").getAsString());
    }

    /** A JSON POST straight to the server (path after /jiubao/), as the logged-in user. */
    protected JsonObject call(String path, String json) {
        try {
            Request.Builder rq = new Request.Builder().url(server.url() + "/jiubao/" + path)
                    .header("tokenId", SPUtils.getInstance().getString("tokenId"));
            if (json != null) {
                rq.post(RequestBody.create(MediaType.parse("application/json"), json));
            }
            return new JsonParser().parse(new OkHttpClient().newCall(rq.build()).execute().body().string())
                    .getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
