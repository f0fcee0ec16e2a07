/*
 * Shows the amount of an order or a top-up and takes payment through the pay-way dialog. pay()
 * asks the server to start the payment. For any way other than 1 it checks the result at once. For
 * way 1 it opens WeChat with the signed request the server returned and waits for a WeChatPayEvent
 * on EventBus. Both paths end in checkPaid(), which asks the server whether the order is paid and,
 * if so, posts OrderRefreshEvent and closes. The activity stays registered with EventBus from
 * initViews until onDestroy.
 */
package com.renlerix.drinker.view.activity;

import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.conpoment.constants.ConstValues;
import com.renlerix.drinker.event.OrderRefreshEvent;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.WeChatData;
import com.renlerix.drinker.net.bean.WeChatPayEvent;
import com.renlerix.drinker.net.service.PayService;
import com.renlerix.drinker.view.dialog.PayWayDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认支付：extra order（订单 id）、orderType（"JIU" 酒水订单 | "CZ" 充值）、realAmount。
 * Paid only when the server's pay/get says so.
 */
public class PayConfirmActivity extends BaseActivity {
    /**
     * WeChat SDK handle, created in initViews from the app id and used only to send the pay
     * request.
     */
    private IWXAPI api;
    private String orderId;
    private String orderType;

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_confirm;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_amount)).setText("确认支付");
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        // The order id arrives as an int extra and is kept as a string for the pay calls. When the
        // extra is missing it becomes "0".
        orderId = "" + getIntent().getIntExtra("order", 0);
        orderType = getIntent().getStringExtra("orderType");
        ((TextView) findViewById(R.id.tv_pay_name)).setText("CZ".equals(orderType) ? "余额充值" : "订单支付");
        ((TextView) findViewById(R.id.tv_money)).setText("￥" + getIntent().getDoubleExtra("realAmount", 0d));
        api = WXAPIFactory.createWXAPI(this, ConstValues.WECHAT_APP_ID, false);
        // Registers before any payment can start, so a WeChatPayEvent cannot arrive unheard.
        // onDestroy undoes this.
        EventBus.getDefault().register(this);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The dialog reports the chosen way through payOrder. cancel does nothing, so the page
        // stays open.
        findViewById(R.id.btn_pay).setOnClickListener(v -> new PayWayDialog.Builder(this)
                .setPayWayCallback(new PayWayDialog.PayWayCallback() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void payOrder(int payWay) {
                        pay(payWay);
                    }
                })
                .show());
    }

    /**
     * payType 1 WeChat, 4 balance (PayWayDialog's codes).
     */
    private void pay(int payType) {
        // This loading indicator is hidden in both callbacks below. checkPaid then shows its own.
        showLoading();
        // The order id and type go to the server together with the chosen pay way.
        RetrofitManager.build().create(PayService.class)
                .user_pay(orderId, orderType, payType, 1)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        hideLoading();
                        // Any way other than 1 needs no hand-off to another app, so the server is
                        // asked straight away whether the order is now paid.
                        if (payType != 1) {
                            checkPaid();
                            return;
                        }
                        // The result comes back from WXPayEntryActivity as a WeChatPayEvent.
                        WeChatData item = mGson.fromJson(mGson.toJson(data), WeChatData.class);
                        // The observer is typed as Object, so the response was turned into
                        // WeChatData through a JSON round trip. Its fields fill the PayReq one to
                        // one.
                        PayReq request = new PayReq();
                        request.appId = item.getAppid();
                        request.partnerId = item.getPartnerid();
                        request.prepayId = item.getPrepayid();
                        // A constant, not read from the server data.
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = item.getNoncestr();
                        request.timeStamp = item.getTimestamp();
                        request.sign = item.getSign();
                        // sendReq returns false when the request cannot be handed to WeChat, and
                        // only then is the user told here.
                        if (!api.sendReq(request)) {
                            toast("无法打开微信");
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        hideLoading();
                        toast(msg);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatPay(WeChatPayEvent event) {
        checkPaid();
    }

    /**
     * Asks pay/get whether this order is paid. A true reply shows success, tells order lists to
     * refresh through OrderRefreshEvent, and closes the page. A false or null reply leaves the
     * page open for another try.
     */
    private void checkPaid() {
        showLoading();
        RetrofitManager.build().create(PayService.class)
                .payget(orderId, orderType)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean paid) {
                        hideLoading();
                        if (Boolean.TRUE.equals(paid)) {
                            toast("支付成功");
                            EventBus.getDefault().post(new OrderRefreshEvent());
                            finish();
                        } else {
                            toast("支付未完成");
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        hideLoading();
                        toast(msg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus no longer holds this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
