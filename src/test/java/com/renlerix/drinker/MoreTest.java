package com.renlerix.drinker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.BaseResponse;
import com.renlerix.drinker.view.activity.DistributionIncomeActivity;
import com.renlerix.drinker.view.activity.MineRecommendActivity;
import com.renlerix.drinker.view.activity.RecommendDetailActivity;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class MoreTest extends Fixture {

    /** The row at position of the list, laid out so it can be read and tapped. */
    private View row(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private JsonObject me() {
        return server.store().find("users", "mobile", CUSTOMER);
    }

    @Test
    public void inviteFriendsShowsMyCodeAndFans() {
        login(CUSTOMER);
        MineRecommendActivity a = open(MineRecommendActivity.class);
        assertEquals("我的邀请码：JB8K2Q\n已邀请1人", text(a, R.id.tv_invite));
        assertEquals("好友小李", text(row(a, R.id.rlv_fans, 0), R.id.tv_nickname));
        click(a, R.id.tv_righttext);
        assertEquals(RecommendDetailActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void shareToWechatReportsItCannotBeMade() {
        login(CUSTOMER);
        MineRecommendActivity a = open(MineRecommendActivity.class);
        click(a, R.id.btn_share);
        assertEquals("WeChat is not installed", toast());
    }

    @Test
    public void distributionIncomeShowsFansAndEarnings() {
        login(CUSTOMER);
        JsonObject log = new JsonObject();
        log.addProperty("userId", 1);
        log.addProperty("walletType", 3);
        log.addProperty("inOrOut", 1);
        log.addProperty("amount", 12.5);
        log.addProperty("explain", "好友消费分成");
        server.store().get("walletLogs").add(log);
        DistributionIncomeActivity a = open(DistributionIncomeActivity.class);
        assertEquals("1", text(a, R.id.tv_inviterCount));
        assertEquals("12.5", text(a, R.id.tv_totalIntegral));
        assertEquals("好友小李", text(row(a, R.id.rlv_fans, 0), R.id.tv_nickname));
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).select();
        settle();
        assertEquals("+12.5", text(row(a, R.id.rlv_income, 0), R.id.tv_amount));
        assertEquals("好友消费分成", text(row(a, R.id.rlv_income, 0), R.id.tv_inOrOut));
    }

    /** What a BaseObserver reports for one reply, or for a failed call. */
    private List<String> observe(Observable<BaseResponse<String>> reply) {
        List<String> out = new ArrayList<>();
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

    private List<String> observe(String json) {
        BaseResponse<String> r = new Gson().fromJson(json, new TypeToken<BaseResponse<String>>() { }.getType());
        return observe(Observable.just(r));
    }

    @Test
    public void baseObserverSortsRepliesByStatus() {
        login(CUSTOMER);
        assertEquals("[ok x]", observe("{\"status\":0,\"data\":\"x\"}").toString());
        assertEquals("[1 余额不足 " + SPUtils.getInstance().getString("tokenId") + "]",
                observe("{\"status\":1,\"error\":\"余额不足\"}").toString());
        assertTrue(observe(Observable.error(new IOException("down"))).get(0).startsWith("400 downPlease check your network status"));
        // expiry: onFail still sees the login, which is cleared after
        assertTrue(observe("{\"status\":101,\"error\":\"请先登录\"}").get(0).startsWith("101 请先登录 "));
        assertEquals("", SPUtils.getInstance().getString("tokenId"));
        assertEquals("", SPUtils.getInstance().getString("user_id"));
    }
}
