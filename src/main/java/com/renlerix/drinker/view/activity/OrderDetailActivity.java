/*
 * Shows one order, looked up by the id in the "order" intent extra, and offers the actions its
 * type and status allow. loadDetail fetches the order and stores it in mOrderDetail, and
 * refreshData() then draws every view from that field. Each action that changes the order
 * (confirm, cancel, or coming back from evaluation or refund) calls loadDetail again, so the
 * screen is always redrawn from server data. For a bartender order in status 4, a socket client is
 * opened: onConnect asks for the bartender's position, and refreshData(String, int) puts each
 * reported position on the AMap. The map view gets the activity's lifecycle calls passed on
 * through the overrides. The click handlers read mOrderDetail, which only a successful load sets.
 */
package com.renlerix.drinker.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.conpoment.widget.MyMapView;
import com.renlerix.drinker.event.OrderRefreshEvent;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.OrderDetail;
import com.renlerix.drinker.net.bean.SocketBaseResp;
import com.renlerix.drinker.net.bean.SocketMessage;
import com.renlerix.drinker.net.service.OrderService;
import com.renlerix.drinker.net.service.UserService;
import com.renlerix.drinker.net.websocket.JWebSocketClient2User;
import com.renlerix.drinker.utils.MobileFormatUtil;
import com.renlerix.drinker.view.adapter.OrderConfirmAdapter;
import com.renlerix.drinker.view.dialog.BaseDialog;
import com.renlerix.drinker.view.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Also acts as the socket client's listener, so connect, close and position messages come back
 * into this activity and use its map and order fields.
 */
public class OrderDetailActivity extends BaseActivity implements JWebSocketClient2User.WebSocketConnectListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.nsw)
    NestedScrollView mNsw;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_time_txt)
    TextView mTvTimeTxt;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    /**
     * Header status line. It shows the server's status text, or a fixed label for logistics
     * orders, and is hidden for a status-4 bartender order, where the map takes its place.
     */
    @BindView(R.id.tv_total_status)
    TextView  mTvTotalStatus;
    @BindView(R.id.rl_shop)
    LinearLayout rlShop;
    /**
     * Map view. It needs the create, resume, pause, save and destroy calls passed on below, and
     * aMap is taken from it once.
     */
    @BindView(R.id.map)
    MyMapView mMap;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_delivery_type)
    TextView tvDeliveryType;
    /**
     * Shown only while the status is below 3 (awaiting payment or awaiting a bartender). It counts
     * down to a server time and then reloads.
     */
    @BindView(R.id.tv_countDown)
    CountdownView tvCountDown;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.tv_delivery_amount)
    TextView tvDeliveryAmount;
    @BindView(R.id.tv_disCount_amount)
    TextView tvDisCountAmount;
    @BindView(R.id.tv_integral_amount)
    TextView tvIntegralAmount;
    @BindView(R.id.tv_coupponAmount)
    TextView tvCoupponAmount;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_real_amount)
    TextView tvRealAmount;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_acceptName)
    TextView tvAcceptName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_orderno)
    TextView tvOrderno;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.tv_comment)
    TextView tvComment;

    @Override
    protected int getContentView() {
        return R.layout.activity_order_detail;
    }

    /**
     * Result of the last successful load. It is null until one arrives, and each later success
     * replaces it. Renders, click handlers and socket callbacks all read it.
     */
    private OrderDetail mOrderDetail;
    /**
     * Order id from the "order" extra, or 0 when the extra is missing. Only a positive value is
     * ever fetched. It is also passed on to the payment screen.
     */
    private int orderId = 0;

    @Override
    protected void initViews() {
        // Title text means "order details".
        mTvTitle.setText("订单详情");
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        orderId = getIntent().getIntExtra("order",0);
        // Runs before the first load, so aMap is assigned before any load result can reach mark().
        initMap();

        // With no usable id nothing is requested, and the views keep their layout defaults.
        if (orderId >0){
        loadDetail();}else {
            LogUtils.e("orderId==0");
        }
    }


    /**
     * Shows the loading state, requests the order and handles the result on the main thread. On
     * success, refreshData() renders and hides the loading state. On failure the loading state is
     * hidden, the message is shown, and mOrderDetail keeps whatever earlier load it held.
     */
    private void loadDetail(){
        showLoading();
        RetrofitManager.build().create(OrderService.class).order_detail(orderId)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(OrderDetailActivity.this))
                .subscribe(new BaseObserver<OrderDetail>() {
                    @Override
                    public void onSuccess(OrderDetail model) {
                        // Stored before rendering, because refreshData() and every later callback
                        // read the field rather than the parameter.
                        mOrderDetail = model;
                        refreshData();

                        // Status 4 of a bartender order (type 1) is the only state that opens the
                        // socket. The socket is keyed by the receipt id, and the bartender's user
                        // id tells it whose position to report. Each reload that finds status 4
                        // opens a new client.
                        if (mOrderDetail.getStatus()==4 && mOrderDetail.getType()==1){
                            mTvTotalStatus.setVisibility(View.GONE);
                            mMap.setVisibility(View.VISIBLE);
                            // Only one client is stored. One opened by an earlier load is closed
                            // first, and onDestroy closes the one held last.
                            if (jWebSocketClient != null){
                                jWebSocketClient.close();
                            }
                            jWebSocketClient=new JWebSocketClient2User(mOrderDetail.getReceiptId()+"");
                            jWebSocketClient.setWebSocketConnectListener(OrderDetailActivity.this);
                            jWebSocketClient.doConnect();
                            // The socket is still opened with no bartender, but onConnect then
                            // sends no position query.
                            if (model.getBartenderDTO() == null){
                                ToastUtils.showShort("酒保信息为空");
                            }

                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        hideLoading();
                        toast(msg);
                    }
                });
    }
    /**
     * Draws the whole screen from mOrderDetail, split by type: 1 is bartender delivery, anything
     * else is logistics. It runs after every load, so each branch sets the visibility of its
     * action buttons for every status. It ends by hiding the loading state that loadDetail showed.
     */
    private void refreshData(){

        int status = mOrderDetail.getStatus();
        // Repeats the hide done in loadDetail. The text below is still set, so the view is filled
        // even while hidden.
        if (status == 4 && mOrderDetail.getType() == 1){
            mTvTotalStatus.setVisibility(View.GONE);
        }
        mTvTotalStatus.setText(mOrderDetail.getStatusStr());
        // The server's status text is the default. The bartender switch below replaces it for
        // statuses 1, 2, 5, 6, 7 and 9, while 3, 4, 8 and any other value keep it.
        mTvStatus.setText(mOrderDetail.getStatusStr());

        if (status < 3){
            tvCountDown.setVisibility(View.VISIBLE);
        }else {
            tvCountDown.setVisibility(View.GONE);
        }

        if (mOrderDetail.getType() == 1){//酒-----------------------------------------------
            tvDeliveryType.setText("酒保专送");
            switch (status){
                case 1:
                    mTvStatus.setText("付款剩余时间");
                    mTvTimeTxt.setText("30分钟内未付款，订单将自动取消");
                    Date date = new Date();

                    // Milliseconds left until the expiry time. For example, an expiry at 10:30:00
                    // read at 10:10:00 gives 1,200,000, a 20 minute countdown. When it ends the
                    // order is reloaded, so the screen follows the server's new status.
                    long time = MobileFormatUtil.fromDateStringToLong(mOrderDetail.getExpireTime()) - date.getTime();
                    tvCountDown.start(time);
                    tvCountDown.setOnCountdownEndListener(view -> {
                        loadDetail();
                    });
                    break;
                case 2:
                    mTvStatus.setText("等待酒保接单");
                    mTvTimeTxt.setText("未有酒保在规定时间内接单，订单将自动取消");
                    tvCountDown.start(1000*60*10);
                    Date date2 = new Date();

                    // Same calculation as for status 1, but counted to the time limit for a
                    // bartender to accept. On reaching zero the order is reloaded.
                    long time2 = MobileFormatUtil.fromDateStringToLong(mOrderDetail.getTimeoutTime()) - date2.getTime();
                    tvCountDown.start(time2);

                    tvCountDown.setOnCountdownEndListener(view -> {
                        loadDetail();
                    });
                    break;
                case 4:
                    // The status line keeps the server's text here, and the time row shows the
                    // reservation time.
                    mTvTimeTxt.setText("预约时间");
                    mTvTime.setText(mOrderDetail.getReserveTime());
                    // Draws the customer and bartender markers. The socket opened in loadDetail
                    // then adds live positions on top.
                    mark();
                    break;
                case 5:
                    mTvStatus.setText("赶紧去评价吧！");
                    mTvTimeTxt.setText("订单等着您的金口吐良言");
                    mTvTime.setText("");
                    break;
                case 6:
                case 9:
                    // Statuses 6 and 9 share the completed wording, and both show the final
                    // markers.
                    mTvStatus.setText("您的订单已完成！");
                    mTvTimeTxt.setText("");
                    mTvTime.setText("");
                    mark();
                    break;
                case 7:
                    mTvStatus.setText("您主动取消的订单");
                    mTvTime.setText("");
                    break;
            }

            // Bartender button rules: cancel below 5, pay only at 1, refund at 5 or 6, deliver and
            // confirm only at 4, support from 3 to 8, and review only at 5.
            if (status < 5){
                tvCancel.setVisibility(View.VISIBLE);
            }else {
                tvCancel.setVisibility(View.GONE);
            }

            if (status == 1){
                tvPay.setVisibility(View.VISIBLE);
            }else {
                tvPay.setVisibility(View.GONE);
            }

            if (status == 5 || status == 6){
                tvRefund.setVisibility(View.VISIBLE);
            }else {
                tvRefund.setVisibility(View.GONE);
            }
            if (status == 4){
                tvDelivery.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.VISIBLE);
            }else {
                tvDelivery.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.GONE);
            }

            // Status 9 is left out of support, even though it shares the completed text with 6.
            if (status > 2 && status < 9){
                tvKefu.setVisibility(View.VISIBLE);
            }else {
                tvKefu.setVisibility(View.GONE);
            }
            if (status == 5){
                tvComment.setVisibility(View.VISIBLE);
            }else {
                tvComment.setVisibility(View.GONE);
            }
            // 尚未接单时没有酒保信息
            if (mOrderDetail.getBartenderDTO() != null){
                tvShopName.setText(mOrderDetail.getBartenderDTO().getName());
                // The listener reads the bartender from mOrderDetail when it is clicked, so it
                // uses whatever order was loaded last. Its user id goes to the bartender page as
                // "bartender_id".
                rlShop.setOnClickListener(view -> {
                    Intent intent=new Intent(OrderDetailActivity.this,ShopBartenderActivity.class);
                    intent.putExtra("bartender_id",mOrderDetail.getBartenderDTO().getUserId());
                    startActivity(intent);
                });
            }

        }else {//物流-------------------------------------------------------------------
            // Logistics orders hide the shop name and replace the header with a fixed label.
            // Status 2, and any value other than 1, 3, 4, 5 and 6, falls to the default refund
            // label.
            tvShopName.setVisibility(View.GONE);
            tvDeliveryType.setText("物流");
            switch (status){
                case 1:
                    mTvTotalStatus.setText("待付款");
                    break;
                case 3:
                    mTvTotalStatus.setText("待发货");
                    break;
                case 4:
                    mTvTotalStatus.setText("待收货");
                    break;
                case 5:
                case 6:
                    mTvTotalStatus.setText("待评价");
                    break;
                default:
                    mTvTotalStatus.setText("退款");
                    break;
            }
            // Logistics button rules: cancel below 4, pay only at 1, refund and review only at 5,
            // confirm only at 4, and support at any status above 2 with no upper limit. The
            // deliver button is not touched in this branch.
            if (status < 4){
                tvCancel.setVisibility(View.VISIBLE);
            }else {
                tvCancel.setVisibility(View.GONE);
            }
            if (status == 1){
                tvPay.setVisibility(View.VISIBLE);
            }else {
                tvPay.setVisibility(View.GONE);
            }
            if (status == 5){
                tvRefund.setVisibility(View.VISIBLE);
                tvComment.setVisibility(View.VISIBLE);
            }else {
                tvRefund.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
            }
            if (status == 4){
                tvConfirm.setVisibility(View.VISIBLE);
            }else {
                tvConfirm.setVisibility(View.GONE);
            }
            if (status > 2){
                tvKefu.setVisibility(View.VISIBLE);
            }else {
                tvKefu.setVisibility(View.GONE);
            }
        }

        //商品
        rlvList.setLayoutManager(new LinearLayoutManager(this));
        OrderConfirmAdapter adapter =new OrderConfirmAdapter(mOrderDetail.getAlcohols());
        rlvList.setAdapter(adapter);
        tvGift.setText(mOrderDetail.getGift());
        // Amounts are joined as the server sends them. Charges get a "¥" prefix, and the discount,
        // points and coupon deductions get "-¥".
        tvAmount.setText("¥"+mOrderDetail.getAmount());
        tvDeliveryAmount.setText("¥"+mOrderDetail.getDeliveryAmount());
        tvDisCountAmount.setText("-¥"+mOrderDetail.getDisCountAmount());
        tvIntegralAmount.setText("-¥"+mOrderDetail.getIntegralAmount());
        tvCoupponAmount.setText("-¥"+mOrderDetail.getCoupponAmount());
        tvRealAmount.setText("¥"+mOrderDetail.getRealAmount());

        // Address shown as region, a hyphen, then the detailed location.
        tvLocation.setText(mOrderDetail.getRegions()+"-"+mOrderDetail.getLocation());
        tvAcceptName.setText(mOrderDetail.getAcceptName());
        tvMobile.setText(mOrderDetail.getMobile());
        tvOrderno.setText(mOrderDetail.getOrderNo());
        tvCreateTime.setText(mOrderDetail.getCreateTime());

        tvCopy.setOnClickListener(view -> {
            // Reads the order number when clicked, so it copies the number from the last load. The
            // clip label is empty.
            ClipData mClipData = ClipData.newPlainText("", mOrderDetail.getOrderNo());
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cm.setPrimaryClip(mClipData);

            ToastUtils.showShort("复制成功！");
        });

        // The only place on the success path that hides the loading state started in loadDetail.
        hideLoading();
    }
    /**
     * Shows the map, removes every marker (including ones added from socket messages) and centres
     * the view on the order's coordinates. It adds a fixed marker there, then an animated marker
     * at the bartender's stored position when a bartender is present.
     */
    public void mark(){
        mMap.setVisibility(View.VISIBLE);
        aMap.clear();
        MarkerOptions markerOption = new MarkerOptions();
         LatLng latLng = new LatLng(mOrderDetail.getLat(), mOrderDetail.getLng());
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        markerOption.position(latLng).draggable(false)
                .setFlat(true);

            LayoutInflater inflater_myself = LayoutInflater.from(this);
            // The marker layout is inflated with no parent only so that fromView can turn its
            // image view into a bitmap icon.
            View layout_header_myself = inflater_myself.inflate(R.layout.layout_map_marker_image, null);
            ImageView imageView = layout_header_myself.findViewById(R.id.image_view);
            imageView.setImageResource(R.mipmap.icon_ps);
            BitmapDescriptor myselfDescriptor = BitmapDescriptorFactory.fromView(imageView);

            markerOption.icon(myselfDescriptor);

            aMap.addMarker(markerOption);

        if (mOrderDetail.getBartenderDTO() != null){
            MarkerOptions markerOption2 = new MarkerOptions();
            markerOption2.position(new LatLng(mOrderDetail.getBartenderDTO().getLat(), mOrderDetail.getBartenderDTO().getLng()))
                    .draggable(false)
                    .setFlat(true);

            ArrayList<BitmapDescriptor> giflist2 = new ArrayList<BitmapDescriptor>();
            giflist2.add(BitmapDescriptorFactory.fromResource(R.drawable.icon_psy11));
            giflist2.add(BitmapDescriptorFactory.fromResource(R.drawable.icon_psy22));
            // 酒保动画图标
            markerOption2.period(20).icons(giflist2);

            aMap.addMarker(markerOption2);
        }

    }
    /**
     * Taken from mMap once in initMap. mark() and socket updates draw on it.
     */
    private AMap aMap;
    /**
     * Stays null until a status-4 bartender order loads. Only the last one created is kept.
     */
    private JWebSocketClient2User jWebSocketClient;

    private void initMap(){
        if (aMap == null) {
            aMap = mMap.getMap();
        }
        // Starts at zoom level 13. Later camera moves only change the centre, so this zoom stays.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13));

        mMap.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is on the map, the scroll view is stopped from taking the gesture
                // so the map can pan. Lifting the finger gives scrolling back to the page.
                if(event.getAction() == MotionEvent.ACTION_UP){
                    // 允许ScrollView截断点击事件，ScrollView可滚动
                    mNsw.requestDisallowInterceptTouchEvent(false);
                }else{
                    // 不允许ScrollView截断点击事件，点击事件由子View处理
                    mNsw.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false leaves the event unused, so the map view still handles its own
                // panning and zooming.
                return false;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // mMap is used right after this call, so the view fields must already be bound when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，创建地图
        mMap.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the socket before the map is destroyed, so no position message arrives for a map
        // that is gone.
        if (jWebSocketClient != null){
            jWebSocketClient.close();
        }
        mMap.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume()，重新绘制加载地图
        mMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause()，暂停地图的绘制
        mMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState(outState)，保存地图当前的状态
        mMap.onSaveInstanceState(outState);
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Leaving only finishes the screen. The socket and map are released in onDestroy.
                finish();
                break;
            default:
        }
    }

    @OnClick({R.id.tv_comment, R.id.tv_kefu, R.id.tv_cancel, R.id.tv_pay, R.id.tv_refund, R.id.tv_confirm})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.tv_comment://评价
                Intent intent=new Intent(this, EvaluationActivity.class);
                intent.putExtra("orderId",mOrderDetail.getId());
                startActivityForResult(intent,1);
                break;
            case R.id.tv_kefu:
                getKefu();
                break;
            case R.id.tv_cancel:
                cancelOrder();
                break;
            case R.id.tv_pay:
                // Payment gets the order id, the type tag "JIU", the amount due, and the
                // milliseconds left before expiry, worked out as in the status-1 countdown.
                Intent intent1=new Intent(OrderDetailActivity.this,PayConfirmActivity.class);
                intent1.putExtra("order",orderId);
                intent1.putExtra("orderType","JIU");
                intent1.putExtra("realAmount",mOrderDetail.getRealAmount());
                Date date = new Date();

                long time = MobileFormatUtil.fromDateStringToLong(mOrderDetail.getExpireTime()) - date.getTime();
                intent1.putExtra("countTime",time);

                startActivity(intent1);
                break;
            case R.id.tv_refund:
                // Sent as a sticky event so the refund screen can still receive the goods list
                // after it registers, once it has started.
                EventBus.getDefault().postSticky( mOrderDetail.getAlcohols());
                Intent intent2=new Intent(this, RefundApplyActivity.class);
                intent2.putExtra("orderId",mOrderDetail.getId());
                startActivityForResult(intent2,1);
                break;
            case R.id.tv_confirm:
                confirmOrder();
                break;
        }
    }

    /**
     * Asks the server for the support page address. It opens in the web view only if it starts
     * with "http", which also covers "https". Any other text shows a format warning, and request
     * errors show their message.
     */
    private void getKefu() {
        RetrofitManager.build().create(UserService.class).user_encrypt()
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(OrderDetailActivity.this))
                .subscribe(url -> {
                    if (url.startsWith("http")) {
                        try {
                            Intent intent = new Intent(this, WebViewActivity.class);
                            intent.putExtra("title", "客服");
                            intent.putExtra("url", url);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else toast("网站格式不正确");
                }, e -> toast(e.getMessage()));
    }

    /**
     * After the user agrees in a dialog, marks the order as received. Success tells other screens
     * through OrderRefreshEvent and reloads this one. Saying no in the dialog does nothing.
     */
    private void confirmOrder(){
        new MessageDialog.Builder(this)
                .setMessage("确认收货吗?")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        showLoading();
                        RetrofitManager.build().create(OrderService.class).order_confirm(mOrderDetail.getId())
                                .compose(RxScheduler.observeOnMainThread())
                                .as(RxScheduler.bindLifecycle(OrderDetailActivity.this))
                                .subscribe(new BaseObserver<String>() {
                                    @Override
                                    public void onSuccess(String bean) {
                                        hideLoading();
                                        toast("确认收货成功");
                                        EventBus.getDefault().post(new OrderRefreshEvent());
                                        loadDetail();
                                    }
                                    @Override
                                    public void onFail(int code, String msg) {
                                        hideLoading();
                                        toast(msg);
                                    }
                                });
                    }
                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                }).show();
    }

    /**
     * Same flow as confirmOrder, but it cancels. It sends getOrderId rather than getId, and the
     * second argument is true only when the current status is 4.
     */
    private void cancelOrder(){
        new MessageDialog.Builder(this)
                .setMessage("确认取消吗?")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        showLoading();
                        RetrofitManager.build().create(OrderService.class)
                                .order_cancel(mOrderDetail.getOrderId(),mOrderDetail.getStatus()==4?true:false)
                                .compose(RxScheduler.observeOnMainThread())
                                .as(RxScheduler.bindLifecycle(OrderDetailActivity.this))
                                .subscribe(new BaseObserver<String>() {
                                    @Override
                                    public void onSuccess(String bean) {
                                        hideLoading();
                                        toast("取消成功");
                                        EventBus.getDefault().post(new OrderRefreshEvent());
                                        loadDetail();
                                    }
                                    @Override
                                    public void onFail(int code, String msg) {
                                        hideLoading();
                                        toast(msg);
                                    }
                                });
                    }
                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                }).show();
    }
    @Override
    public void authFinish(int result) {

    }
    @Override
    public void onClose() {//断开重连
        // Reconnects on the same client. The next onConnect then sends the position query again.
        jWebSocketClient.doConnect();
    }
    /**
     * Once the socket is open, asks where the order's bartender is.
     */
    @Override
    public void onConnect() {
        Log.e("OrderDetailActivity","onConnect()");
        if (mOrderDetail.getBartenderDTO() != null){
            jWebSocketClient.queryMap(mOrderDetail.getBartenderDTO().getUserId());
        }
    }

    /**
     * Handles one position push. The outer JSON is read as SocketBaseResp, and its message field
     * is parsed again into SocketMessage to get lat and lng. The camera moves to that point and an
     * animated marker is added. The flag argument is not read.
     */
    @Override
    public void refreshData(String message,int flag) {
        Gson gson = new Gson();
        SocketMessage socketMessage =
                gson.fromJson(
                        gson.fromJson(message, SocketBaseResp.class).getMessage(),
                        SocketMessage.class);

        // Only the centre changes, so the zoom set in initMap is kept.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(socketMessage.getLat(), socketMessage.getLng())));

        MarkerOptions markerOption2 = new MarkerOptions();
        markerOption2.position(new LatLng(socketMessage.getLat(), socketMessage.getLng()))
                .draggable(false)
                .setFlat(true);

        ArrayList<BitmapDescriptor> giflist2 = new ArrayList<BitmapDescriptor>();
        giflist2.add(BitmapDescriptorFactory.fromResource(R.drawable.icon_psy11));
        giflist2.add(BitmapDescriptorFactory.fromResource(R.drawable.icon_psy22));
        // 酒保动画图标
        markerOption2.title("psy")
                .anchor(0.5f, 0.5f).period(20).icons(giflist2);


        // Each push adds a marker. Earlier ones go only when mark() clears the map on the next
        // status-4 render.
        aMap.addMarker(markerOption2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any returned screen, whatever the request code, result or data, so edits
        // made by review or refund show at once.
        loadDetail();
    }
}
