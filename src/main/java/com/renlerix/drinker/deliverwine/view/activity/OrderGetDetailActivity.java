/*
 * Shows one delivery order's details with a map and lets the user move it to its next status.
 * initViews prepares the map, then loadDetail fetches the order by the id from the Intent;
 * refreshData fills the views and the bottom action button from the result. When the status is 4,
 * a Handler loop and a web-socket client both redraw map markers. Each action button call reloads
 * the order and posts an event. mOrderDetail and aMap are shared by the callbacks, listeners and
 * Handler, so initMap must run before any detail arrives.
 */
package com.renlerix.drinker.deliverwine.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renlerix.drinker.R;
import com.renlerix.drinker.app.MainApplication;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.conpoment.widget.MyMapView;
import com.renlerix.drinker.deliverwine.view.fragment.SwitchMapFragment;
import com.renlerix.drinker.event.RefreshGetOrderEvent;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.OrderDetail;
import com.renlerix.drinker.net.bean.SocketBaseResp;
import com.renlerix.drinker.net.bean.SocketMessage;
import com.renlerix.drinker.net.service.BartenderService;
import com.renlerix.drinker.net.service.OrderService;
import com.renlerix.drinker.net.websocket.JWebSocketClient;
import com.renlerix.drinker.view.activity.ShopBartenderActivity;
import com.renlerix.drinker.view.adapter.OrderConfirmAdapter;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;

/**
 * The web-socket listener lets a JWebSocketClient created in loadDetail push positions into
 * refreshData(String, int).
 */
public class OrderGetDetailActivity extends BaseActivity implements JWebSocketClient.WebSocketConnectListener {


    LinearLayout llBack;

    TextView tvRighttext;

    ImageView ivRightimg;
    TextView mTvTitle;
    RelativeLayout rlActionbar;

    /**
     * The fields from here down are bound to layout views by id through ButterKnife annotations;
     * the ids must exist in activity_order_get_detail.
     */
    @BindView(R.id.rl_shop)
    LinearLayout rlShop;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    /**
     * Created afresh on each navigation tap and kept only as the last shown chooser.
     */
    SwitchMapFragment switchMapFragment;
    @BindView(R.id.tv_go_map)
    TextView tvGoMap;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.tv_delivery_amount)
    TextView tvDeliveryAmount;
    @BindView(R.id.tv_disCount_amount)
    TextView tvDisCountAmount;
    @BindView(R.id.tv_coupponAmount)
    TextView tvCoupponAmount;
    @BindView(R.id.tv_integralAmount)
    TextView tvIntegralAmount;
    @BindView(R.id.tv_realAmount)
    TextView tvRealAmount;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_accept_name)
    TextView tvAcceptName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_orderno)
    TextView tvOrderno;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_btn1)
    TextView tvBtn1;
    @BindView(R.id.tv_btn3)
    TextView tvBtn3;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_total_status)
    TextView tvTotalStatus;
    @BindView(R.id.map)
    MyMapView mMap;
    @BindView(R.id.nsw)
    NestedScrollView nsw;
    /**
     * Order id from the Intent extra "order"; stays 0 when the extra is absent, and 0 is then
     * still sent to the server.
     */
    private int orderId = 0;
    /**
     * Last loaded order; set only in a successful loadDetail and read by every listener, the
     * Handler and the socket callback, which all assume it is non-null.
     */
    private OrderDetail mOrderDetail;
    /**
     * The map controller taken from mMap in initMap; every marker and camera call goes through it.
     */
    private AMap aMap;
    /**
     * Created only when a loaded order has status 4, and closed in onDestroy if it was created.
     */
    private JWebSocketClient jWebSocketClient;
    @Override
    protected int getContentView() {
        return R.layout.activity_order_get_detail;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText("订单详情");
        // The map must be ready before loadDetail, because its success path draws markers and
        // moves the camera on aMap.
        orderId = getIntent().getIntExtra("order", 0);
        initMap();
        loadDetail();
    }

    /**
     * Fetches the order, then calls refreshData, then picks the map mode by status. For status 4,
     * it starts the one-second Handler redraw and opens a socket. For status above 4, it redraws
     * static markers. It is called again after each successful action, so the screen follows the
     * server's new status. Failure only hides the loading view and shows the server message.
     */
    private void loadDetail() {
        showLoading();
        RetrofitManager.build().create(OrderService.class).
                order_detail(orderId)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<OrderDetail>() {
                    @Override
                    public void onSuccess(OrderDetail orderDetail) {
                        hideLoading();
                        mOrderDetail = orderDetail;
                        // refreshData runs first so the views and the order marker are set before
                        // the status-specific map work below.
                        refreshData();
                        if (mOrderDetail.getStatus() == 4) {
                            // Starts the self-repeating Handler loop at once; each message
                            // schedules the next, one second later.
                            handler.sendEmptyMessage(1);
                            jWebSocketClient = new JWebSocketClient();
                            jWebSocketClient.setWebSocketConnectListener(OrderGetDetailActivity.this);
                            jWebSocketClient.doConnect();
                        }
                        else if (mOrderDetail.getStatus() > 4) {
                            // Clearing removes the order marker just added by refreshData, so both
                            // markers are drawn again below. With a bartender present, the map
                            // ends with two markers: icon_psy at the bartender's coordinates and
                            // icon_ps at the order's. Without one, the map ends with only the
                            // order marker.
                            aMap.clear();
                            if (mOrderDetail.getBartenderDTO() != null) {
                                MarkerOptions markerOptions = new MarkerOptions();
                                markerOptions.position(new LatLng(mOrderDetail.getBartenderDTO().getLat(),
                                        mOrderDetail.getBartenderDTO().getLng())).draggable(false).setFlat(true);
                                // The layout is inflated only to get a styled ImageView; fromView
                                // turns that view into the marker's bitmap.
                                View view = LayoutInflater.from(OrderGetDetailActivity.this).inflate(R.layout.layout_map_marker_image, null);
                                ImageView imageView = view.findViewById(R.id.image_view);
                                imageView.setImageResource(R.mipmap.icon_psy);
                                markerOptions.icon(BitmapDescriptorFactory.fromView(imageView));
                                aMap.addMarker(markerOptions);
                            }
                            // The order's own coordinates always get the icon_ps marker, whether
                            // or not a bartender was drawn.
                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.position(new LatLng(mOrderDetail.getLat(),
                                    mOrderDetail.getLng())).draggable(false).setFlat(true);
                            View view = LayoutInflater.from(OrderGetDetailActivity.this).inflate(R.layout.layout_map_marker_image, null);
                            ImageView imageView = view.findViewById(R.id.image_view);
                            imageView.setImageResource(R.mipmap.icon_ps);
                            markerOptions.icon(BitmapDescriptorFactory.fromView(imageView));
                            aMap.addMarker(markerOptions);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        hideLoading();
                        toast(errMsg);
                    }
                });
    }

    /**
     * Runs on the main thread. Message 1 clears the map, draws icon_psy at the app-wide lat/lon
     * kept in MainApplication and icon_ps at the order's coordinates, then sends message 1 again
     * after 1000 ms. So once started, the loop redraws every second until onDestroy removes
     * pending messages. Returning false leaves the message unmarked as handled, which has no
     * effect here because no handleMessage override follows.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if(message.what == 1){
                // Clearing before each redraw keeps markers from piling up once a second. It also
                // removes whatever the socket callback last drew, so the most recent of the two
                // redraws decides what is shown.
                aMap.clear();
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(MainApplication.getInstance().lat, MainApplication.getInstance().lon)).draggable(false).setFlat(true);
                View view = LayoutInflater.from(OrderGetDetailActivity.this).inflate(R.layout.layout_map_marker_image, null);
                ImageView imageView = view.findViewById(R.id.image_view);
                imageView.setImageResource(R.mipmap.icon_psy);
                markerOptions.icon(BitmapDescriptorFactory.fromView(imageView));
                aMap.addMarker(markerOptions);

                MarkerOptions markerOptions1 = new MarkerOptions();
                markerOptions1.position(new LatLng(mOrderDetail.getLat(), mOrderDetail.getLng())).draggable(false).setFlat(true);
                View view1 = LayoutInflater.from(OrderGetDetailActivity.this).inflate(R.layout.layout_map_marker_image, null);
                ImageView imageView1 = view1.findViewById(R.id.image_view);
                imageView1.setImageResource(R.mipmap.icon_ps);
                markerOptions1.icon(BitmapDescriptorFactory.fromView(imageView1));
                aMap.addMarker(markerOptions1);
                // Reschedules itself; without the removal in onDestroy, the loop would keep
                // touching the map after the Activity is gone.
                handler.sendEmptyMessageDelayed(1, 1000);
            }

            return false;
        }
    });

    /**
     * Fills every view from mOrderDetail, adds the order marker, centres the camera, and wires the
     * copy, navigate, call and action listeners. The listeners read mOrderDetail when tapped
     * rather than when set, so after a reload they use the newer order.
     */
    private void refreshData() {
        MarkerOptions markerOptions1 = new MarkerOptions();
        markerOptions1.position(new LatLng(mOrderDetail.getLat(), mOrderDetail.getLng())).draggable(false).setFlat(true);
        View view1 = LayoutInflater.from(this).inflate(R.layout.layout_map_marker_image, null);
        ImageView imageView1 = view1.findViewById(R.id.image_view);
        imageView1.setImageResource(R.mipmap.icon_ps);
        markerOptions1.icon(BitmapDescriptorFactory.fromView(imageView1));
        aMap.addMarker(markerOptions1);



        mOrderDetail.getStatus();

        // An order not yet given to a bartender comes without one, and shows no bartender.
        if (mOrderDetail.getBartenderDTO() != null) {
            tvShopName.setText(mOrderDetail.getBartenderDTO().getName());
            tvDesc.setText("酒保评价：" + mOrderDetail.getBartenderDTO().getScore() + " | 销售：" + mOrderDetail.getBartenderDTO().getSaleTotal());
            rlShop.setOnClickListener(view -> {
                Intent intent = new Intent(this, ShopBartenderActivity.class);
                intent.putExtra("bartender_id", mOrderDetail.getBartenderDTO().getUserId());
                startActivity(intent);
            });
            Glide.with(this).load(mOrderDetail.getBartenderDTO().getImgUrl()).into(ivShop);
        }
        // TextUtils.isEmpty treats null and "" alike, so both show the placeholder text.
        tvRemark.setText(TextUtils.isEmpty(mOrderDetail.getRemark()) ? "无" : mOrderDetail.getRemark());

        rlvList.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter and layout manager are set on every refresh, replacing the previous list
        // rather than updating it.
        rlvList.setAdapter(new OrderConfirmAdapter(mOrderDetail.getAlcohols()));
        tvDeliveryAmount.setText("¥" + mOrderDetail.getDeliveryAmount());
        // Discount, points and coupon amounts are shown with a leading minus and currency sign;
        // delivery and the paid total are shown without the minus.
        tvDisCountAmount.setText("-¥" + mOrderDetail.getDisCountAmount());
        tvIntegralAmount.setText("-¥" + mOrderDetail.getIntegralAmount());
        tvCoupponAmount.setText("-¥" + mOrderDetail.getCoupponAmount());
        tvRealAmount.setText("¥" + mOrderDetail.getRealAmount());
        // The address is shown as regions and location joined by a hyphen, as in "A-B".
        tvLocation.setText(mOrderDetail.getRegions() + "-" + mOrderDetail.getLocation());
        tvAcceptName.setText(mOrderDetail.getAcceptName());
        tvMobile.setText(mOrderDetail.getMobile());
        tvPayType.setText(mOrderDetail.getPayTypeStr());
        tvOrderno.setText(mOrderDetail.getOrderNo());
        tvCreateTime.setText(mOrderDetail.getCreateTime());
        tvCopy.setOnClickListener(view -> {
            // The clip label is empty; only the order number text is copied.
            ClipData mClipData = ClipData.newPlainText("", mOrderDetail.getOrderNo());
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(mClipData);
            ToastUtils.showShort("复制成功！");
        });
        hideLoading();

        // changeLatLng keeps the current zoom, so the next call is needed to force zoom level 13
        // on the order's position.
        aMap.moveCamera(CameraUpdateFactory
                .changeLatLng(new LatLng(mOrderDetail.getLat(), mOrderDetail.getLng())));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13));

        tvGoMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The POI carries only the order coordinates, with a fixed id and blank title and
                // snippet, for the map chooser dialog.
                LatLonPoint latLonPoint = new LatLonPoint(mOrderDetail.getLat(), mOrderDetail.getLng());
                PoiItem poiItem = new PoiItem("1", latLonPoint, "", "");
                //已安装高德、百度或腾讯地图时才能选择导航

                if (AppUtils.isAppInstalled("com.autonavi.minimap") || AppUtils.isAppInstalled("com.baidu.BaiduMap") || AppUtils.isAppInstalled("com.tencent.map")) {
                    switchMapFragment = SwitchMapFragment.newInstance(poiItem);
                    switchMapFragment.show(getSupportFragmentManager(), "SwitchMapFragment");
                } else {
                    Toast.makeText(OrderGetDetailActivity.this, "当前未安装地图软件", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dials the order's contact number, the same one shown in tvMobile.
                PhoneUtils.call(mOrderDetail.getMobile());
            }
        });

        // The bar is shown first and hidden only in the final else branch. So status 2, 3 or 4
        // shows a labelled button, and any other status, including 0 or above 4, hides the bar.
        llBottom.setVisibility(View.VISIBLE);
        if (mOrderDetail.getStatus() == 3) {
            tvBtn3.setText("确认出库");
        } else if (mOrderDetail.getStatus() == 4) {
            tvBtn3.setText("确认送达");
        } else if (mOrderDetail.getStatus() == 2) {
            tvBtn3.setText("接单");
        } else {
            llBottom.setVisibility(View.GONE);
        }
        // The click handler decides which request to send by comparing the button's current text
        // with the labels set just above. Those strings must stay identical in both places, or a
        // tap matches no branch and does nothing.
        tvBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tvBtn3.getText().equals("接单")) {
                    // Each action asks for confirmation first; the negative button has no
                    // listener, so it only closes the dialog.
                    new AlertDialog.Builder(OrderGetDetailActivity.this)
                            .setMessage("是否确认接单？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    RetrofitManager.build().create(BartenderService.class)
                                            .receiptOrder(mOrderDetail.getId() + "")
                                            .compose(RxScheduler.observeOnMainThread())
                                            .as(RxScheduler.bindLifecycle(OrderGetDetailActivity.this))
                                            .subscribe(new BaseObserver<Object>() {
                                                @Override
                                                public void onSuccess(Object o) {
                                                    // Reloading gets the server's new status, which
                                                    // relabels or hides the button and may start the
                                                    // status-4 map tracking.
                                                    loadDetail();
                                                    RefreshGetOrderEvent ev = new RefreshGetOrderEvent();
                                                    // The event is posted so any subscriber elsewhere,
                                                    // such as an order list, can refresh too.
                                                    EventBus.getDefault().post(ev);
                                                    ToastUtils.showShort("接单成功");
                                                }

                                                @Override
                                                public void onFail(int errCode, String errMsg) {
                                                    // On failure, nothing is reloaded and the button
                                                    // keeps its label, so the user can retry.
                                                    ToastUtils.showShort(errMsg);
                                                }
                                            });
                                }
                            }).create().show();

                } else if (tvBtn3.getText().equals("确认出库")) {
                    new AlertDialog.Builder(OrderGetDetailActivity.this)
                            .setMessage("是否确认出库？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    RetrofitManager.build().create(BartenderService.class)
                                            .chuku(mOrderDetail.getId() + "")
                                            .compose(RxScheduler.observeOnMainThread())
                                            .as(RxScheduler.bindLifecycle(OrderGetDetailActivity.this))
                                            .subscribe(new BaseObserver<Object>() {
                                                @Override
                                                public void onSuccess(Object o) {
                                                    loadDetail();
                                                    RefreshGetOrderEvent ev = new RefreshGetOrderEvent();
                                                    EventBus.getDefault().post(ev);
                                                    ToastUtils.showShort("出库成功");
                                                }

                                                @Override
                                                public void onFail(int errCode, String errMsg) {
                                                    ToastUtils.showShort(errMsg);
                                                }
                                            });
                                }
                            }).create().show();

                } else if (tvBtn3.getText().equals("确认送达")) {
                    new AlertDialog.Builder(OrderGetDetailActivity.this)
                            .setMessage("是否确认送达？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Status 4 action: it uses OrderService with the numeric id
                                    // and expects a String body, unlike the two bartender calls
                                    // that take Object.
                                    RetrofitManager.build().create(OrderService.class)
                                            .order_confirm(mOrderDetail.getId())
                                            .compose(RxScheduler.observeOnMainThread())
                                            .as(RxScheduler.bindLifecycle(OrderGetDetailActivity.this))
                                            .subscribe(new BaseObserver<String>() {
                                                @Override
                                                public void onSuccess(String o) {
                                                    loadDetail();
                                                    RefreshGetOrderEvent ev = new RefreshGetOrderEvent();
                                                    EventBus.getDefault().post(ev);
                                                    ToastUtils.showShort("确认送达成功");
                                                }

                                                @Override
                                                public void onFail(int errCode, String errMsg) {
                                                    ToastUtils.showShort(errMsg);
                                                }
                                            });
                                }
                            }).create().show();

                }
            }
        });
    }

    /**
     * Takes the map controller once, sets zoom 13, and makes the map and the enclosing
     * NestedScrollView share touches.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mMap.getMap();
        }

        aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
        mMap.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every event except ACTION_UP, such as down or move, asks the scroll view not to
                // intercept, so dragging pans the map. Lifting the finger gives scrolling back to
                // the page.
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_UP:
                        // 允许ScrollView截断点击事件，ScrollView可滑动
                        nsw.requestDisallowInterceptTouchEvent(false);
                        break;
                    default:
                        // 不允许ScrollView截断点击事件，点击事件由子View处理
                        nsw.requestDisallowInterceptTouchEvent(true);
                        break;
                }
                // Returning false leaves the event unconsumed, so the map view still receives it
                // and can pan and zoom.
                return false;
            }
        });
    }

    /**
     * Only the back view id is handled; it closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AMap's map view needs the Activity lifecycle and saved state forwarded to it. This call
        // and the ones in the overrides below do that after the superclass call.
        mMap.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message, which ends the one-second redraw loop
        // started for status 4.
        handler.removeCallbacksAndMessages(null);
        if (jWebSocketClient != null) {
            // The socket exists only if a status-4 order was loaded; the null check covers every
            // other case.
            jWebSocketClient.close();
        }
        mMap.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMap.onSaveInstanceState(outState);
    }

    /**
     * Closing the socket changes nothing on screen; markers remain until the next Handler redraw
     * or Activity exit.
     */
    @Override
    public void onClose() {

    }

    /**
     * Socket callback: the payload is parsed twice. The outer SocketBaseResp holds a message field
     * that is itself JSON, which is parsed again into SocketMessage for the coordinates. The map
     * is then cleared and redrawn with an icon_address marker at those coordinates and the icon_ps
     * marker at the order's.
     */
    @Override
    public void refreshData(String json, int what) {
        aMap.clear();
        Gson gson = new Gson();
        SocketBaseResp resp = gson.fromJson(json, SocketBaseResp.class);
        SocketMessage respMessage = gson.fromJson(resp.getMessage(), SocketMessage.class);

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(respMessage.getLat(), respMessage.getLng())).draggable(false).setFlat(true);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_map_marker_image, null);
        ImageView imageView = view.findViewById(R.id.image_view);
        imageView.setImageResource(R.drawable.icon_address);
        markerOptions.icon(BitmapDescriptorFactory.fromView(imageView));
        aMap.addMarker(markerOptions);

        MarkerOptions markerOptions1 = new MarkerOptions();
        markerOptions1.position(new LatLng(mOrderDetail.getLat(), mOrderDetail.getLng())).draggable(false).setFlat(true);
        View view1 = LayoutInflater.from(this).inflate(R.layout.layout_map_marker_image, null);
        ImageView imageView1 = view1.findViewById(R.id.image_view);
        imageView1.setImageResource(R.mipmap.icon_ps);
        markerOptions1.icon(BitmapDescriptorFactory.fromView(imageView1));
        aMap.addMarker(markerOptions1);
    }

    /**
     * Connecting does nothing here; the screen changes only when a message reaches
     * refreshData(String, int).
     */
    @Override
    public void onConnect() {

    }

    /**
     * The auth result code is ignored by this screen.
     */
    @Override
    public void authFinish(int code) {

    }
}
