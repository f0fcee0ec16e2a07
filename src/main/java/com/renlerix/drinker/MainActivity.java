/*
 * Hosts the app's five-tab main screen and runs its start-up steps: tab fragments and bottom
 * navigation, a location permission request, a coupon dialog, a remote on/off check and a privacy
 * agreement that must be accepted. Once permission is granted, one location fix is written into
 * the shared static ConstValues.sAddressMap and preferences, announced over EventBus, and then
 * checked against the server's open-city list. If the located city is not listed, the user must
 * pick an open city. A location returned through onActivityResult goes through the same check. The
 * coupon request, the city check and the location callback all read or overwrite sAddressMap.
 */
package com.renlerix.drinker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.conpoment.constants.ConstValues;
import com.renlerix.drinker.conpoment.utils.PermissionHelper;
import com.renlerix.drinker.deliverwine.DeliveMainActivity;
import com.renlerix.drinker.entity.CommonDTO;
import com.renlerix.drinker.entity.Person;
import com.renlerix.drinker.event.CityEvent;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.CouponBean;
import com.renlerix.drinker.net.bean.QueryCityList;
import com.renlerix.drinker.net.service.OtherService;
import com.renlerix.drinker.net.service.UserService;
import com.renlerix.drinker.request.Api;
import com.renlerix.drinker.view.activity.WebViewActivity;
import com.renlerix.drinker.view.adapter.CouponGetAdapter;
import com.renlerix.drinker.view.fragment.AlcoholListFragment;
import com.renlerix.drinker.view.fragment.HomeFragment;
import com.renlerix.drinker.view.fragment.MineFragment;
import com.renlerix.drinker.view.fragment.ShopCartFragment;
import com.renlerix.drinker.view.fragment.WineListFragment;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";
    /**
     * Filled from R.id.navigationBar by MainActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.navigationBar)
    EasyNavigationBar mNavigationBar;

    /**
     * Tab labels. Index i goes with normalIcon[i], selectIcon[i] and fragments.get(i), so all four
     * must keep five entries in the same order.
     */
    private String[] tabText = {"首页", "美酒拼团", "我要用酒", "购物车", "我的"};
    //未选中icon
    private int[] normalIcon = {R.mipmap.ic_home_n, R.mipmap.ic_delive_wine_n, R.mipmap.icon_home_unselect, R.mipmap.icon_shopcart_unselect, R.mipmap.icon_mine_unselect};
    //选中时icon
    private int[] selectIcon = {R.mipmap.ic_home_s, R.mipmap.ic_delive_wine_s, R.mipmap.icon_home_select, R.mipmap.icon_shopcart_select, R.mipmap.icon_mine_select};
    private HomeFragment mHomeFragment;
    private ShopCartFragment mShopCartFragment;
    private MineFragment mMineFragment;
    private WineListFragment mWineListFragment;
    int WRITE_COARSE_LOCATION_REQUEST_CODE;
    /**
     * Kept as a field so that the city list's click listener can dismiss the dialog it belongs to.
     */
    AlertDialog cityDialog;
    /**
     * Filled in initViews before mainNavigation hands the list to the bar; its order fixes tab
     * positions 0 to 4.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Holds the last location callback, whether it succeeded or failed; null until the first
     * callback.
     */
    AMapLocation aMapLocation = null;
    AlcoholListFragment mAlcoholListFragment;
    /**
     * Coupon dialog, created only in getCoupon's success path when coupons arrive, so it stays
     * null otherwise. It is dismissed by its close button or after a successful receive-all.
     */
    Dialog dialog = null;
    /**
     * Given to Api in initViews. Messages whose arg1 is -1 are ignored. For what == 1 the
     * payload's text is parsed as CommonDTO, and on status "0" its error field is saved as the
     * "token" preference.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 1: {
                        CommonDTO dto = mGson.fromJson(msg.obj.toString(), CommonDTO.class);
                        if (dto.getStatus().equals("0")) {
                            ToastUtils.showShort("成功");
                            SPUtils.getInstance().put("token", dto.getError());
                        }
                    }
                    break;
                }
            }
        }
    };
    /**
     * currentCity, lngAndLat and localCity are set by mLocationListener. lngAndLat is
     * "longitude,latitude" and falls back to a fixed pair when no fix has filled it.
     */
    String currentCity;
    String lngAndLat;
    String localCity;

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // Stores app_type 1 in preferences each time this screen initialises its views.
        SPUtils.getInstance().put("app_type", 1);
        ImmersionBar.with(this).statusBarColor(R.color.color_ffffff)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true).init();
        mApi = new Api(handler, this);
        mHomeFragment = new HomeFragment();
        mWineListFragment = new WineListFragment();
        mAlcoholListFragment = new AlcoholListFragment();
        mShopCartFragment = new ShopCartFragment();
        mMineFragment = new MineFragment();
        // Adding order defines the positions that selectorTab and the tab click listener refer to.
        fragments.add(mHomeFragment);
        fragments.add(mWineListFragment);
        fragments.add(mAlcoholListFragment);
        fragments.add(mShopCartFragment);
        fragments.add(mMineFragment);
        // Must follow the adds above, since the bar takes the fragments list as it is when built.
        mainNavigation();
        // The location client is created only inside this grant callback, which is why onDestroy
        // checks it for null. A 1000 ms interval is set, but mLocationListener stops the client
        // after its first callback, so each start yields one fix.
        PermissionHelper.requestLocation(new PermissionHelper.OnPermissionGrantedListener() {
            @Override
            public void onPermissionGranted() {
                //初始化定位
                mLocationClient = new AMapLocationClient(MainActivity.this);
                //设置定位回调监听
                mLocationClient.setLocationListener(mLocationListener);
                //初始化AMapLocationClientOption对象
                mLocationOption = new AMapLocationClientOption();
                mLocationOption.setInterval(1000);
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                mLocationOption.setMockEnable(true);
                //给定位客户端对象设置定位参数
                mLocationClient.setLocationOption(mLocationOption);
                //启动定位
                mLocationClient.startLocation();
            }
        });
        // A second, direct request for coarse location, made whether or not PermissionHelper
        // already asked. This class does not override onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION")
                != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.ACCESS_COARSE_LOCATION"},
                    WRITE_COARSE_LOCATION_REQUEST_CODE);
        }
        // Runs before any location fix, so the coupon query uses whatever province and city ids
        // sAddressMap holds at this moment.
        getCoupon();
        //结束掉外卖部分所有页面
        ActivityUtils.finishActivity(DeliveMainActivity.class);
        //控制app是否可用
        BmobQuery<Person> query = new BmobQuery<Person>();
        // Loads one remote Person record. If it loads and isLive() is false, the screen finishes.
        // A failed query leaves the screen open.
        query.getObject("d21a2e1c95", new QueryListener<Person>() {
            @Override
            public void done(Person object, BmobException e) {
                if (e == null) {
                    if (!object.isLive()) {
                        finish();
                    }
                }
            }
        });
        // The link in the agreement text opens WebViewActivity, passing the page through its title
        // and url extras.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_yszc, null, false);
        view.findViewById(R.id.tv_yszc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("title", "用户协议及隐私协议");
                intent.putExtra("url", "https://www.shop.example/privacy.html");
                startActivity(intent);
            }
        });
        // Not cancelable, so back or a touch outside cannot close it. Agreeing only dismisses it,
        // while declining ends the whole process with System.exit(0), not just this activity.
        new AlertDialog.Builder(this)
                .setTitle("服务协议和隐私政策")
                .setView(view)
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("暂不使用", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //不同意 退出
                        System.exit(0);
                    }
                })
                .create()
                .show();
    }

    /**
     * Fetches the open-city list and checks sAddressMap's city id against it, skipping entries
     * whose status is not 1. On a match, the province id is copied, the name is posted as a sticky
     * String event and the loop stops. Without a match, the user must choose from every open city.
     * Example: A (status 1, id 10), B (status 0), C (status 1, id 20) and a current id of 30 give
     * a dialog listing A and C.
     */
    private void getQueryCity() {
        RetrofitManager.build().create(OtherService.class).queryCity()
                .compose(RxScheduler.observeOnMainThread()).as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<QueryCityList>() {
                    @Override
                    public void onSuccess(QueryCityList queryCityList) {
                        List<String> sList = new ArrayList<>();
                        final List<QueryCityList.ListBean> cityList = new ArrayList<>();
                        boolean isCurrentIn = false;
                        for (QueryCityList.ListBean datum : queryCityList.getList()) {
                            if (datum.getStatus() != 1) {
                                continue;
                            }
                            if (datum.getCityId() == ConstValues.sAddressMap.getCityId()) {
                                ConstValues.sAddressMap.setProviceId(datum.getProvinceId());
                                ConstValues.sAddressMap.setCityId(datum.getCityId());
                                EventBus.getDefault().postSticky(datum.getName());
                                isCurrentIn = true;
                                break;
                            }
                            // sList and cityList stay index-aligned, which the dialog relies on to
                            // map the chosen position back to a city.
                            sList.add(datum.getName());
                            cityList.add(datum);
                        }
                        if (!isCurrentIn) {
                            //不在
                            String[] cityArr = new String[sList.size()];
                            sList.toArray(cityArr);
                            AlertDialog.Builder cityAlertDialog = new AlertDialog.Builder(MainActivity.this);
                            cityAlertDialog.setTitle("已开通城市中选择");
                            // Item 0 starts checked, but nothing is stored until an item is
                            // clicked. A click copies that city's id, coordinates and province
                            // into sAddressMap and posts a sticky CityEvent with flag 1.
                            cityAlertDialog.setSingleChoiceItems(cityArr, 0, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    QueryCityList.ListBean listBean = cityList.get(which);
                                    ConstValues.sAddressMap.setCityId(listBean.getCityId());
                                    ConstValues.sAddressMap.setLat(listBean.getLat());
                                    ConstValues.sAddressMap.setLon(listBean.getLng());
                                    ConstValues.sAddressMap.setProviceId(listBean.getProvinceId());
                                    ConstValues.sAddressMap.setCityId(listBean.getCityId());
                                    EventBus.getDefault().postSticky(new CityEvent(cityList.get(which).getName(), 1));
                                    cityDialog.dismiss();
                                }
                            });
                            cityDialog = cityAlertDialog.create();
                            cityDialog.setCancelable(false);
                            cityDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                @Override
                                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                                    // Returning true consumes only the search key. Back falls
                                    // through but has no effect, because the dialog is not
                                    // cancelable.
                                    return keyCode == KeyEvent.KEYCODE_SEARCH;
                                }
                            });
                            cityDialog.show();
                        }
                    }

                    // Failures are dropped, leaving sAddressMap and the city unchanged.
                    @Override
                    public void onFail(int errorCode, String msg) {

                    }
                });
    }

    /**
     * Requests coupons for sAddressMap's current province and city. If any come back, they are
     * shown in a centred dialog.
     */
    private void getCoupon() {
        Map<String, Object> params = new HashMap<>();
        params.put("provinceId", ConstValues.sAddressMap.getProviceId());
        params.put("cityId", ConstValues.sAddressMap.getCityId());
        RetrofitManager.build().create(UserService.class).getCoupon(params)
                .compose(RxScheduler.observeOnMainThread()).as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<CouponBean>() {
                    @Override
                    public void onSuccess(CouponBean couponBean) {
                        // A null or empty list shows nothing and leaves the dialog field as it
                        // was.
                        if (couponBean.getList() == null || couponBean.getList().size() == 0) {
                            return;
                        }
                        CouponGetAdapter couponGetAdapter = new CouponGetAdapter();
                        couponGetAdapter.setNewData(couponBean.getList());
                        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.layout_dialog_coupon, null, false);
                        // A child click receives only the coupon at that position, and the dialog
                        // stays open afterwards.
                        couponGetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                ToastUtils.showShort("领取");
                                receiveCoupon(couponBean.getList().get(position));
                            }
                        });
                        RecyclerView couponList = view.findViewById(R.id.rv_coupon);
                        couponList.setAdapter(couponGetAdapter);
                        view.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                        // Receive-all passes null, which becomes a null coupon id in receiveCoupon
                        // and makes its success dismiss the dialog.
                        view.findViewById(R.id.tv_all_receive).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                receiveCoupon(null);
                            }
                        });
                        // Assigned to the field before show(), so the close button and
                        // receiveCoupon can reach it.
                        dialog = new Dialog(MainActivity.this, R.style.Theme_dialog);
                        dialog.setContentView(view);
                        Window window = dialog.getWindow();
                        window.setGravity(Gravity.CENTER);
                        // 20 dp of padding on each side matches the width below, which is the
                        // screen width minus 40 dp. For example, on a 1080 px screen at 3x density
                        // this is 1080 - 120 = 960 px.
                        window.getDecorView().setPadding(SizeUtils.dp2px(20), 0, SizeUtils.dp2px(20), 0);
                        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        WindowManager.LayoutParams layoutParams = window.getAttributes();
                        layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40);
                        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        window.setAttributes(layoutParams);
                        dialog.show();
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {

                    }
                });
    }

    /**
     * A null argument sends a null coupon id, as receive-all does; the other two arguments are
     * always null here. On success, only receive-all dismisses the dialog, so single receives keep
     * it open. Failures are silent.
     */
    private void receiveCoupon(CouponBean.ListBean listBean) {
        RetrofitManager.build().create(UserService.class).receiveCoupon(listBean != null ? listBean.getId() : null, null, null)
                .compose(RxScheduler.observeOnMainThread()).as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object s) {
                        ToastUtils.showShort("领取成功");
                        if (listBean == null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {

                    }
                });
    }

    private void initApi() {
        mApi.login(1, "xxx", "xxxx", "3");
    }


    /**
     * Builds the bar from the parallel arrays and the fragments list, using this activity's
     * support fragment manager, with no switch animation and scrolling turned off.
     */
    public void mainNavigation() {
        mNavigationBar.titleItems(tabText)//设置tab文字
                .normalIconItems(normalIcon)//设置tab图标
                .selectIconItems(selectIcon)//选中时图标
                .fragmentList(fragments)//添加fragment集合
                .anim(null)//切换时的动画效果
                .normalTextColor(Color.parseColor("#a3a9bc"))// 设置默认文字颜色
                .selectTextColor(Color.parseColor("#000000"))// 设置选中时文字颜色
                .addLayoutBottom(0)//设置底部高度
                .addAlignBottom(true)
                .addAsFragment(false)
                .fragmentManager(getSupportFragmentManager())
                .onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabClickEvent(View view, int position) {
                        // Tabs 0 to 3 each reapply the same white status bar with dark text. Tab 4
                        // has no case and keeps whatever was set before. The listener returns
                        // false for every tab.
                        switch (position) {
                            case 0:
                                ImmersionBar.with(MainActivity.this).statusBarDarkFont(true)
                                        .statusBarColor(R.color.color_ffffff)
                                        .fitsSystemWindows(true)
                                        .init();
                                break;
                            case 1:
                                ImmersionBar.with(MainActivity.this).statusBarDarkFont(true)
                                        .statusBarColor(R.color.color_ffffff)
                                        .fitsSystemWindows(true)
                                        .init();
                                break;
                            case 2:
                                ImmersionBar.with(MainActivity.this).statusBarDarkFont(true)
                                        .statusBarColor(R.color.color_ffffff)
                                        .fitsSystemWindows(true)
                                        .init();
                                break;
                            case 3:
                                ImmersionBar.with(MainActivity.this).statusBarDarkFont(true)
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
     * 获取自定义导航栏
     */
    public EasyNavigationBar getNavigationBar() {
        return mNavigationBar;
    }

    /**
     * 设置选中的tab
     */
    public void selectorTab(int pos) {
        // Positions follow the order in which fragments were added in initViews, from 0 to 4.
        mNavigationBar.selectTab(pos);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client exists once location was allowed; a fix still on its way is dropped with it.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    /**
     * 声明AMapLocationClient类对象
     */
    public AMapLocationClient mLocationClient = null;

    /**
     * 声明定位回调监听器
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Handles a single callback and then stops the client. A null location is ignored
            // entirely, and the client keeps running in that case.
            if (amapLocation != null) {
                String cityCode = amapLocation.getAdCode();
                // Stored before the error check, so a failed fix also replaces aMapLocation.
                aMapLocation = amapLocation;
                if (amapLocation.getErrorCode() == 0) {
                    // Rounds the ad code down to a multiple of 100 and stores it as the city code;
                    // for example, 123456 / 100 * 100 = 123400. That value becomes sAddressMap's
                    // city id below.
                    amapLocation.setCityCode(String.valueOf(Integer.parseInt(cityCode) / 100 * 100));
                    //可在其中解析amapLocation获取相应内容。
                    double locationType = amapLocation.getLocationType();
                    //获取经纬度
                    lngAndLat = String.valueOf(amapLocation.getLongitude()) + "," + String.valueOf(amapLocation.getLatitude());
                    localCity = amapLocation.getDistrict();
                    // Saved as floats, so the stored coordinates keep less precision than the
                    // doubles they come from.
                    SPUtils.getInstance().put("lat", (float) amapLocation.getLatitude());
                    SPUtils.getInstance().put("lon", (float) amapLocation.getLongitude());
                    SPUtils.getInstance().put("localCity", localCity);
                    currentCity = amapLocation.getDistrict();
                    Log.e("currentCity", amapLocation.getCity());
                    Log.e("Amap==经度：纬度", "locationType:" + locationType + ",lngAndLat:" + lngAndLat);
                    //发布定位消息
                    EventBus.getDefault().post(new CityEvent(amapLocation.getCity()));
                    // Must be set before getQueryCity, which compares the open cities against this
                    // id.
                    ConstValues.sAddressMap.setCityId(Integer.parseInt(amapLocation.getCityCode()));
                    ConstValues.sAddressMap.setLat(aMapLocation.getLatitude());
                    ConstValues.sAddressMap.setLon(aMapLocation.getLongitude());
                    getQueryCity();
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    // On failure sAddressMap keeps its earlier values, so the city check runs
                    // against those.
                    getQueryCity();
                }
                // Stopping here makes the 1000 ms interval yield only one fix per start.
                mLocationClient.stopLocation();
                // Runs after both branches, so when no fix has filled lngAndLat it gets the fixed
                // fallback pair.
                if (StringUtils.isEmpty(lngAndLat)) {
                    lngAndLat = "121.158731,30.060169";
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (resultCode == 3) {
            if (data.hasExtra("lat")) {
                if (data.getParcelableExtra("lat") != null) {
                    //获取经纬度
                    LatLng latLng = data.getParcelableExtra("lat");
                    ConstValues.sAddressMap.setLon(latLng.longitude);
                    ConstValues.sAddressMap.setLat(latLng.latitude);
                    String cityCode = data.getStringExtra("cityCode");
                    // Without a cityCode extra the old city id stays, so the check runs on the
                    // previous city with the new coordinates.
                    if (!StringUtils.isEmpty(cityCode))
                        ConstValues.sAddressMap.setCityId(Integer.parseInt(cityCode));
                    EventBus.getDefault().post(new CityEvent(data.getStringExtra("city")));
                    getQueryCity();
                }
            }

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //结束掉外卖部分所有页面
        ActivityUtils.finishActivity(DeliveMainActivity.class);
    }

    /**
     * 声明AMapLocationClientOption对象
     */
    public AMapLocationClientOption mLocationOption = null;
}
