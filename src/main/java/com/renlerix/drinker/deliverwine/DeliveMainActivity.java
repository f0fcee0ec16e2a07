/*
 * Runs the delivery side's main screen: a four-tab bottom bar over four fragments, plus a single
 * location fix. Once location permission is granted, initViews starts the AMap location client and
 * binds MapService. The first location callback saves the coordinates in
 * ConstValues.delivaAddressMap and stops the client. On success it also calls isMargin, which
 * sends those coordinates with the stored user id and may show a bail-amount dialog. onDestroy
 * releases the location client and, if it was bound, the service.
 */
package com.renlerix.drinker.deliverwine;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.MapService;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.conpoment.constants.ConstValues;
import com.renlerix.drinker.conpoment.utils.PermissionHelper;
import com.renlerix.drinker.deliverwine.view.activity.MarginSubmitActivity;
import com.renlerix.drinker.deliverwine.view.fragment.DeliveMineFragment;
import com.renlerix.drinker.deliverwine.view.fragment.DeliveSettingFragment;
import com.renlerix.drinker.deliverwine.view.fragment.DeliveWineListFragment;
import com.renlerix.drinker.deliverwine.view.fragment.OrdersingFragment;
import com.renlerix.drinker.event.RefreshGetOrderEvent;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.BartenderDetail;
import com.renlerix.drinker.net.service.UserService;
import com.renlerix.drinker.view.dialog.BaseDialog;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeliveMainActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    EasyNavigationBar navigationBar;

    /**
     * Tab i takes tabText[i], normalIcon[i], selectIcon[i] and fragments.get(i), so the three
     * arrays and the list filled in initViews must keep the same length and order.
     */
    private String[] tabText = {"接单", "接单设置", "酒水", "我的"};
    //未选中icon
    private int[] normalIcon = {R.mipmap.ic_delive_orders_n, R.mipmap.ic_delive_setting_n,
            R.mipmap.ic_delive_wine_n, R.mipmap.ic_delive_mine_n};

    //选中时icon
    private int[] selectIcon = {R.mipmap.ic_delive_orders_s, R.mipmap.ic_delive_setting_s,
            R.mipmap.ic_delive_wine_s, R.mipmap.ic_delive_mine_s};

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Set from the binder when the service connects and cleared on disconnect; it stays null until
     * then, including when location permission is never granted.
     */
    private MapService mapService;
    // 仅在 bindService 成功后才需要解绑
    private boolean serviceBound;
    String localCity;
    String currentCity;
    /**
     * Holds the latest callback result, stored even when its error code reports a failure.
     */
    AMapLocation aMapLocation = null;
    /**
     * Longitude first, then latitude, joined by a comma; for example longitude 121.5 and latitude
     * 30.1 give "121.5,30.1".
     */
    String lngAndLat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Closes the service's socket client before the reference to the service is dropped.
            if (mapService.jWebSocketClient != null) {
                mapService.jWebSocketClient.close();
            }
            mapService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds only when MapService hands back its LocalBinder, which means it runs
            // in this process; getService is given this activity.
            MapService.LocalBinder binder = (MapService.LocalBinder) service;
            mapService = binder.getService(DeliveMainActivity.this);
        }
    };

    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                aMapLocation = amapLocation;
                // Error code 0 means a successful fix; only then are the coordinates saved and the
                // margin check started.
                if (amapLocation.getErrorCode() == 0) {
                    // The city code is the ad code with its last two digits zeroed, e.g. 330205 / 100
                    // * 100 = 330200.
                    amapLocation.setCityCode(String.valueOf((Integer.parseInt(amapLocation.getAdCode()) / 100) * 100));
                    amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表

                    lngAndLat = amapLocation.getLongitude() + "," + amapLocation.getLatitude();
                    // isMargin reads these static values just below, so they must be set before
                    // that call.
                    ConstValues.delivaAddressMap.setLat(amapLocation.getLatitude());
                    ConstValues.delivaAddressMap.setLon(amapLocation.getLongitude());

                    isMargin();

                } else {
//定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
                // Runs on success and on failure alike, so one result ends updates even though
                // initViews set a 1000 ms interval.
                mLocationClient.stopLocation();//只定位一次
                // The fixed pair is used only when no successful fix has filled lngAndLat earlier.
                if (StringUtils.isEmpty(lngAndLat)) {
                    lngAndLat = "121.158731,30.060169";
                }
            }
        }
    };
    //定位参数
    public AMapLocationClientOption mLocationOption = null;

    @Override
    protected void initViews() {
        // Stores 2 under "app_type" in the default preferences before the tabs are built.
        SPUtils.getInstance().put("app_type", 2);
        ImmersionBar.with(this).statusBarColor(R.color.color_ffffff)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();

        fragments.add(new OrdersingFragment());
        fragments.add(new DeliveSettingFragment());
        fragments.add(new DeliveWineListFragment());
        fragments.add(new DeliveMineFragment());

        initNavigation();

        // Everything inside runs only after location permission is granted; if it is refused,
        // neither the location client nor the MapService binding is created.
        PermissionHelper.requestLocation(new PermissionHelper.OnPermissionGrantedListener() {
            @Override
            public void onPermissionGranted() {
                mLocationClient = new AMapLocationClient(DeliveMainActivity.this);
                //设置定位回调监听
                mLocationClient.setLocationListener(mLocationListener);
                mLocationOption = new AMapLocationClientOption();
                //设置定位间隔,单位毫秒
                mLocationOption.setInterval(1000);
                //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                mLocationOption.setMockEnable(true);
                //设置定位参数
                mLocationClient.setLocationOption(mLocationOption);
                //启动定位
                mLocationClient.startLocation();

                // The result is kept because unbindService throws IllegalArgumentException for a
                // connection that was never registered.
                serviceBound = bindService(new Intent(DeliveMainActivity.this, MapService.class), mConnection,
                        Service.BIND_AUTO_CREATE);
            }
        });
    }

    private void initNavigation() {

        // Unselected labels use #a3a9bc and the selected label uses black, with no tab animation.
        navigationBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .anim(null)
                .normalTextColor(Color.parseColor("#a3a9bc"))
                .selectTextColor(Color.parseColor("#000000"))
                .addLayoutBottom(0)
                .addAlignBottom(true)
                .addAsFragment(false)
                .fragmentManager(getSupportFragmentManager())
                .onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabClickEvent(View view, int position) {
                        // All four positions apply the same status bar as initViews: white
                        // background, dark font, fitted to system windows. The listener returns
                        // false for every tab.
                        switch (position) {
                            case 0:
                                ImmersionBar.with(DeliveMainActivity.this)
                                        .statusBarDarkFont(true)
                                        .statusBarColor(R.color.color_ffffff)
                                        .fitsSystemWindows(true)
                                        .init();
                                break;
                            case 1:
                                ImmersionBar.with(DeliveMainActivity.this)
                                        .statusBarDarkFont(true)
                                        .statusBarColor(R.color.color_ffffff)
                                        .fitsSystemWindows(true)
                                        .init();
                                break;
                            case 2:
                                ImmersionBar.with(DeliveMainActivity.this)
                                        .statusBarDarkFont(true)
                                        .statusBarColor(R.color.color_ffffff)
                                        .fitsSystemWindows(true)
                                        .init();
                                break;
                            case 3:
                                ImmersionBar.with(DeliveMainActivity.this)
                                        .statusBarDarkFont(true)
                                        .statusBarColor(R.color.color_ffffff)
                                        .fitsSystemWindows(true)
                                        .init();
                                break;
                        }
                        return false;
                    }
                })
                .canScroll(false)
                .build();
    }


    /**
     * Fetches this bartender's detail for the current coordinates and, when its status is 1, shows
     * a bottom dialog with the bail amount; it does nothing if no user id is stored.
     */
    private void isMargin() {
        String userId = SPUtils.getInstance().getString("user_id", "");
        if ("".equals(userId)) {
            return;
        }
        // Integer.parseInt throws NumberFormatException for a non-numeric stored id. The
        // coordinates are sent as strings, longitude first, and the result arrives on the main
        // thread, tied to this activity's lifecycle.
        RetrofitManager.build().create(UserService.class)
                .bartender_detail(Integer.parseInt(userId), ConstValues.delivaAddressMap.getLon() + "",
                        ConstValues.delivaAddressMap.getLat() + "")
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<BartenderDetail>() {

                    @Override
                    public void onSuccess(BartenderDetail data) {
                        if (data.getStatus() == 1) {
                            // The amount gets a 元 suffix, so 200 is shown as "200元". tv_pay opens
                            // MarginSubmitActivity with the amount as the "margin" extra and
                            // leaves the dialog open; iv_close only dismisses it.
                            new BaseDialog.Builder<>(DeliveMainActivity.this)
                                    .setContentView(R.layout.dialog_margin)
                                    .setAnimStyle(R.style.BottomAnimStyle)
                                    .setText(R.id.tv_margin, data.getBailAmount() + "元")
                                    .setOnClickListener(R.id.tv_pay, (dialog, view) -> {
                                        startActivity(new Intent(DeliveMainActivity.this,
                                                MarginSubmitActivity.class)
                                                .putExtra("margin", data.getBailAmount()));
                                    })
                                    .setOnClickListener(R.id.iv_close, (dialog, view) -> dialog.dismiss())
                                    .show();
                        }

                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // A failure only shows the server's message; no retry is made.
                        toast(errMsg);
                    }
                });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_delive_main;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an intent reaches this existing instance, a RefreshGetOrderEvent is posted so that
        // its subscribers can react.
        EventBus.getDefault().post(new RefreshGetOrderEvent());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a fix not yet reported and lets the client drop its listener, and so this screen.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        if (serviceBound) {
            unbindService(mConnection);
            // Reset so that a repeated call cannot unbind a second time.
            serviceBound = false;
        }
    }
}
