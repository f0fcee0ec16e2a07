/*
 * Screen for paying the deposit. Submit first creates a deposit order with order_bond_create and
 * keeps it in mOrderCreate, then pays it with user_pay using the chosen payType. For WeChat, the
 * pay response becomes a PayReq handed to the WeChat SDK. The outcome then comes back as a
 * WeChatPayEvent, and onWeChatPay asks payget whether the kept order is paid. For other payment
 * types the screen closes as soon as user_pay succeeds.
 */
package com.renlerix.drinker.deliverwine.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.conpoment.constants.ConstValues;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.OrderCreate;
import com.renlerix.drinker.net.bean.WeChatData;
import com.renlerix.drinker.net.bean.WeChatPayEvent;
import com.renlerix.drinker.net.service.BartenderService;
import com.renlerix.drinker.net.service.PayService;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 交保证金
 */
public class MarginSubmitActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.rb_cash_out)
    RadioGroup rbCashOut;
    @BindView(R.id.tv_margin)
    TextView tvMargin;

    /**
     * Set in initViews. payForWechat sends the PayReq through it.
     */
    private IWXAPI api;
    /**
     * Changed only by the radio-group listener: rb_pay_ali gives 2, rb_pay_wechat 1, rb_pay_yue 4.
     * payOrders tests for 1 to decide whether to launch WeChat.
     */
    private int payType = 4;//默认余额支付
    /**
     * Kept so that onWeChatPay can ask for the status of the same order.
     */
    private OrderCreate mOrderCreate;
    @Override
    protected int getContentView() {
        return R.layout.activity_margin_submit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so WeChatPayEvent reaches onWeChatPay
        // only while this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews() {
        tvAmount.setText("交保证金");
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        // A missing extra shows 0.0元. Java prints a double with at least one decimal, so a margin
        // of 200 shows as 200.0元.
        tvMargin.setText(getIntent().getDoubleExtra("margin",0d)+"元");
        // The last argument turns off the SDK's app-signature check.
        api = WXAPIFactory.createWXAPI(this, ConstValues.WECHAT_APP_ID, false);

        rbCashOut.setOnCheckedChangeListener((group, checkedId) -> {
            // A checked id outside these three cases leaves payType as it was.
            switch (checkedId) {
                case R.id.rb_pay_ali:
                    payType = 2;
                    break;
                case R.id.rb_pay_wechat:
                    payType = 1;
                    break;
                case R.id.rb_pay_yue:
                    payType = 4;
                    break;
            }
        });
    }

    @OnClick({R.id.btn_submit, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                createOrder();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    //创建订单
    private void createOrder() {
        // This loading indicator is not hidden on the success path here; payOrders or the failure
        // branch hides it.
        showLoading();
        RetrofitManager.build().create(BartenderService.class).order_bond_create()
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this)).subscribe(new BaseObserver<OrderCreate>() {
            @Override
            public void onSuccess(OrderCreate orderCreate) {
                // Kept before paying because onWeChatPay needs this order's id for its status
                // query.
                mOrderCreate = orderCreate;
                payOrders(orderCreate);
            }

            @Override
            public void onFail(int code, String msg) {
                hideLoading();
                toast(msg);
            }
        });
    }
    //支付订单
    private void payOrders(OrderCreate item) {
        showLoading();
        // "BZJ" must match the value passed to payget in onWeChatPay.
        RetrofitManager.build().create(PayService.class).user_pay("" + item.getId(), "BZJ", payType, 1)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this)).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                // Only the WeChat choice needs data back for the client. For any other type, a
                // successful server call counts as paid.
                if (payType == 1) {
                    Gson gson = new Gson();
                    // BaseObserver<Object> gives an untyped body, so it is turned back into JSON
                    // and parsed as WeChatData.
                    WeChatData weChatData = gson.fromJson(gson.toJson(data), WeChatData.class);
                    payForWechat(weChatData);
                } else {
                    ToastUtils.showShort("支付成功！");
                    finish();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                hideLoading();
                ToastUtils.showShort(msg);
                // A payment failure closes the screen, while an order-creation failure leaves it
                // open.
                finish();
            }
        });
    }
    //微信支付
    private void payForWechat(WeChatData item) {
        PayReq request = new PayReq();
        request.appId = item.getAppid();
        request.partnerId = item.getPartnerid();
        request.prepayId = item.getPrepayid();
        // packageValue is the fixed value the WeChat app-pay request expects. The other fields are
        // copied as the server issued them.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = item.getNoncestr();
        request.timeStamp = item.getTimestamp();
        request.sign = item.getSign();
        // sendReq only launches WeChat. The payment outcome is handled later in onWeChatPay.
        api.sendReq(request);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatPay(WeChatPayEvent event) {
        // The event's content is never read; the server is asked instead, so any WeChatPayEvent
        // leads to the same payget check.
        ToastUtils.showShort("确认支付结果中...");
        showLoading();
        RetrofitManager.build().create(PayService.class).payget("" + mOrderCreate.getId(), "BZJ")
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this)).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean paid) {
                // On false the screen stays open so the user can try again. hideLoading runs after
                // either branch.
                if (paid) {
                    toast("支付成功");
                    finish();
                } else {
                    toast("支付失败");
                }
                hideLoading();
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
        // Matches the register call in onCreate, so no further WeChatPayEvent reaches this
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
