/*
 * Confirms an order before payment. A sticky OrderShowInfoBody posted on EventBus starts the flow:
 * the body is kept and sent to OrderService.order_showInfo, and the reply fills the address, the
 * item list, the totals and, for type 1 orders, a reservation time. The address and coupon screens
 * report back through onActivityResult, which updates addressId, couponId, couponAmount and the
 * shown total, and the points checkbox also changes that total. The buy button needs that reply
 * first, because createOrder reads the saved reply and request body. It creates the order once,
 * keeps its id and opens PayConfirmActivity, and later taps reopen payment for the same order.
 */
package com.renlerix.drinker.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.conpoment.widget.MyRadioGroup;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.AddressListData;
import com.renlerix.drinker.net.bean.OrderCreate;
import com.renlerix.drinker.net.bean.OrderShowInfo;
import com.renlerix.drinker.net.body.OrderCreateBody;
import com.renlerix.drinker.net.body.OrderShowInfoBody;
import com.renlerix.drinker.net.service.OrderService;
import com.renlerix.drinker.view.adapter.OrderConfirmAdapter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderConfirmActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.rb_pd_one)
    RadioButton mRbPdOne;
    @BindView(R.id.rb_pd_two)
    RadioButton mRbPdTwo;
    @BindView(R.id.mg_pd)
    MyRadioGroup mMgPd;
    @BindView(R.id.ll_bartender)
    LinearLayout llBartender;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_accept_name)
    TextView tvAcceptName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.tv_deliveryAmount)
    TextView tvDeliveryAmount;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.ll_xiangou)
    LinearLayout llGift;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.ll_coupons)
    LinearLayout llCoupons;
    @BindView(R.id.cb_useIntegral)
    CheckBox cbUseIntegral;
    @BindView(R.id.tv_integralAmount)
    TextView tvIntegralAmount;
    @BindView(R.id.tv_RealAmount)
    TextView tvRealAmount;
    @BindView(R.id.btn_buy)
    Button mBtnBuy;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_reserve_date)
    TextView tvReserveDate;
    @BindView(R.id.tv_reserve_time)
    TextView tvReserveTime;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_disCountAmount)
    TextView tvDisCountAmount;
    @BindView(R.id.tv_coupponAmount)
    TextView tvCoupponAmount;
    /**
     * Set only for type 1 orders, first to the current time plus one hour and then by the picker.
     * createOrder formats it into the reserve time.
     */
    private Date mReserveDate;
    @Override
    protected int getContentView() {
        return R.layout.activity_order_confirm;
    }


    /**
     * 1 when rb_pd_one is checked and 0 for rb_pd_two. It is sent with the order only when the
     * order type is 1.
     */
    private int distribute = 1;
    /**
     * 0 means no address is chosen, and createOrder then stops with a prompt instead of sending
     * the order.
     */
    private int addressId = 0;
    /**
     * 0 means no coupon is chosen, and createOrder then leaves the body's coupon id unset.
     */
    private int couponId = 0;
    /**
     * The chosen coupon's amount, 0 with no coupon. The shown total takes it off together with the
     * points.
     */
    private double couponAmount = 0;
    /**
     * Region of the chosen address, passed to the coupon screen. A new address from
     * onActivityResult replaces both values.
     */
    int provinceId;
    int cityId;
    /**
     * Stays 0 until order creation succeeds. After that, the buy button skips creation and reuses
     * this id and realAmount.
     */
    private int orderId = 0;
    private double realAmount = 0;
    /**
     * Holds the same reply as orderShowInfo below: the success callback in loadData sets this
     * field, and refreshView sets the other.
     */
    private OrderShowInfo mOrderShowInfo;
    /**
     * The request body received from EventBus, kept so that createOrder can reuse its entity list.
     */
    private OrderShowInfoBody mOrderShowInfoBody;

    @Override
    protected void initViews() {
        // Registering delivers straight to orderBody any sticky body that was posted before this
        // screen opened. onDestroy unregisters.
        EventBus.getDefault().register(this);
        mTvTitle.setText("确认订单");
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        initView();
    }

    private void initView() {
        // A checked id other than the two buttons leaves distribute unchanged.
        mMgPd.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_pd_one:
                    distribute = 1;
                    break;
                case R.id.rb_pd_two:
                    distribute = 0;
                    break;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_buy:
                createOrder();
                break;
        }
    }

    /**
     * Keeps the body for createOrder and asks the server for the order preview built from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void orderBody(OrderShowInfoBody body) {
        mOrderShowInfoBody = body;
        loadData(body);
    }

    private void loadData(OrderShowInfoBody body) {
        showLoading();
        // Both callbacks below hide the loader shown just before this request.
        RetrofitManager.build().create(OrderService.class)
                .order_showInfo(body)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<OrderShowInfo>() {
                    @Override
                    public void onSuccess(OrderShowInfo orderShowInfo) {
                        // Saved before refreshView runs, because refreshView reads mOrderShowInfo
                        // for the coupon list.
                        mOrderShowInfo = orderShowInfo;
                        hideLoading();
                        refreshView(orderShowInfo);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        hideLoading();
                        toast(msg);
                    }
                });
    }

    OrderShowInfo orderShowInfo;

    private void refreshView(OrderShowInfo orderShowInfo) {
        this.orderShowInfo =orderShowInfo;
        // TextUtils.isEmpty treats null and "" alike, so either one hides the tip.
        if (TextUtils.isEmpty(orderShowInfo.getTip())) {
            tvTips.setVisibility(View.GONE);
        } else {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(orderShowInfo.getTip());
        }
        // When the reply has no address, addressId stays 0 and the buy button asks for one.
        if (orderShowInfo.getUserAddressDTO() != null) {
            provinceId = orderShowInfo.getUserAddressDTO().getProvinceId();
            cityId = orderShowInfo.getUserAddressDTO().getCityId();
            addressId = orderShowInfo.getUserAddressDTO().getId();
            tvAddress.setText(orderShowInfo.getUserAddressDTO().getRegions() + "-" + orderShowInfo.getUserAddressDTO().getLocation());
            tvAcceptName.setText(orderShowInfo.getUserAddressDTO().getAcceptName());
            tvMobile.setText(orderShowInfo.getUserAddressDTO().getMobile());
        }
        // The chosen address comes back through onActivityResult under result code 1.
        llAddress.setOnClickListener(v -> {
            Intent intent = new Intent(this, AddressCenterActivity.class);
            startActivityForResult(intent, 1);
        });
        // The coupon row is hidden when the coupon list is null or empty.
        if (mOrderShowInfo.getCoupons() == null || mOrderShowInfo.getCoupons().size() == 0) {
            llCoupons.setVisibility(View.GONE);
        }
        llCoupons.setOnClickListener(v -> {
            Intent intent = new Intent(this, CouponActivity.class);
            intent.putExtra("provinceId", provinceId);
            intent.putExtra("cityId", cityId);
            // The order's amount is passed as limitAmount. The chosen coupon comes back under
            // result code 2.
            intent.putExtra("limitAmount", orderShowInfo.getAmount());
            startActivityForResult(intent, 2);
        });
        // Type 1 orders get a reservation time. Other types hide the date and bartender rows and
        // send none of the type 1 fields.
        if (orderShowInfo.getType() == 1) {
            // 3600 * 1000 is 3,600,000 ms, which is one hour, and it fits in an int.
            long time = System.currentTimeMillis() + 3600 * 1000;//取当前时间并加1H
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm");
            Date date = new Date(time);
            mReserveDate = date;
            tvReserveDate.setText(dateFormatter.format(date));
            tvReserveTime.setText(timeFormatter.format(date));

            // The range is worked out again on each tap, so it moves with the clock. A picker
            // opened at 12:00 starts on 13:00 and allows times up to 13:00 the next day.
            llDate.setOnClickListener(view -> {

                //当前时间计算默认选中时间+1H
                Long currentTime = System.currentTimeMillis() + 3600 * 1000;
                Calendar startDate = Calendar.getInstance();
                startDate.setTimeInMillis(currentTime);
                //24H后终点
                Calendar endDate = Calendar.getInstance();
                // 24 * 3600 * 1000 is 86,400,000, which is still within int range, and it is then
                // added to the Long start.
                endDate.setTimeInMillis(currentTime + 24 * 3600 * 1000);
                // Updates the same fields that the default above set and reuses its formatters, so
                // createOrder sends the time that was picked.
                OnTimeSelectListener listener = (date1, v) -> {
                    mReserveDate = date1;
                    tvReserveDate.setText(dateFormatter.format(date1));
                    tvReserveTime.setText(timeFormatter.format(date1));
                };
                TimePickerView pvTime = new TimePickerBuilder(this, listener)
                        .setType(new boolean[]{false, true, true, true, true, false})//分别代表年月日时分秒，有些隐藏掉了
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setTitleSize(20)
                        .setGravity(Gravity.BOTTOM)
                        .setTitleText("预约时间")
                        .setOutSideCancelable(true)
                        .isCyclic(false)
                        .setTitleColor(Color.BLACK)
                        .setSubmitColor(Color.BLUE)
                        .setCancelColor(Color.BLUE)
                        .setTitleBgColor(Color.WHITE)
                        .setBgColor(Color.WHITE)
                        .setDate(startDate)
                        .setRangDate(startDate, endDate)
                        .setLabel("年", "月", "日", "时", "分", "")
                        .isCenterLabel(false)
                        .isDialog(false)
                        .build();
                pvTime.show();
            });
        } else {
            llDate.setVisibility(View.GONE);
            llBartender.setVisibility(View.GONE);
        }
        // The list shows one row per alcohol in the reply.
        rlvList.setLayoutManager(new LinearLayoutManager(this));
        OrderConfirmAdapter adapter = new OrderConfirmAdapter(orderShowInfo.getAlcohols());
        rlvList.setAdapter(adapter);
        // The gift row stays visible only when the gift text is neither null nor empty.
        if (orderShowInfo.getGiftStr() != null && !"".equals(orderShowInfo.getGiftStr())) {
            tvGift.setText(orderShowInfo.getGiftStr());
        } else {
            llGift.setVisibility(View.GONE);
        }
        // This only changes the displayed totals. The flag itself is sent as useIntegral, and the
        // charged amount comes back from order creation. For example, 100.0 - 5.0 shows ¥95.0, and
        // with a coupon of 10 chosen ¥85.0.
        cbUseIntegral.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvIntegralAmount.setText("-¥" + orderShowInfo.getIntegralAmount());
                tvRealAmount.setText("¥" + (orderShowInfo.getRealAmount() - couponAmount - orderShowInfo.getIntegralAmount()));
            } else {
                tvIntegralAmount.setText("-¥0.0");
                tvRealAmount.setText("¥" + (orderShowInfo.getRealAmount() - couponAmount));
            }
        });

        // These initial totals come straight from the server. The points toggle and the coupon
        // result overwrite the real amount later.
        tvAmount.setText("¥"+orderShowInfo.getAmount());
        tvDeliveryAmount.setText("¥"+orderShowInfo.getDeliveryAmount());
        tvDisCountAmount.setText("-¥"+orderShowInfo.getDisCountAmount());
        tvCoupponAmount.setText("-¥"+orderShowInfo.getCoupponAmount());
        tvRealAmount.setText("¥" + orderShowInfo.getRealAmount());
    }

    private void createOrder() {
        // orderId stays 0 until creation succeeds, so after a failed request the next tap tries
        // again.
        if (orderId == 0) {
            showLoading();
            // The loader is shown before this check, so it is hidden again here when no address is
            // set.
            if (addressId == 0) {
                hideLoading();
                toast("请选择收货地址");
                return;
            }
            OrderCreateBody body = new OrderCreateBody();
            // The type and the address id are sent as strings, built by appending "" to the ints.
            body.setType(mOrderShowInfo.getType() + "");
            body.setUserAddressId(addressId + "");
            body.setUseIntegral(cbUseIntegral.isChecked());
            body.setDescription(etRemark.getText().toString());
            // The items come from the body received on EventBus, not from the displayed reply.
            body.setEntityList(mOrderShowInfoBody.getEntityList());
            if (couponId != 0) {
                body.setCouponId(couponId + "");
            }
            // mReserveDate is not null here, because refreshView sets it whenever the type is 1.
            if (mOrderShowInfo.getType() == 1) {
                SimpleDateFormat sdff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String date = sdff.format(mReserveDate);
                body.setReserveTime(date);
                body.setDistribute(distribute);
                body.setBartenderId(mOrderShowInfo.getBartenderId() + "");
            }
            RetrofitManager.build().create(OrderService.class)
                    .order_create(body)
                    .compose(RxScheduler.observeOnMainThread())
                    .as(RxScheduler.bindLifecycle(this))
                    .subscribe(new BaseObserver<OrderCreate>() {
                        @Override
                        public void onSuccess(OrderCreate orderCreate) {
                            hideLoading();
                            // For example, if creation returns id 57, a second tap skips this
                            // request and opens payment for order 57 with the same realAmount.
                            orderId = orderCreate.getId();
                            realAmount =  orderCreate.getRealAmount();
                            Intent intent = new Intent(OrderConfirmActivity.this, PayConfirmActivity.class);
                            intent.putExtra("order", orderId);
                            intent.putExtra("orderType", "JIU");
                            intent.putExtra("realAmount", realAmount);
                            startActivity(intent);
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            hideLoading();
                            toast(msg);
                        }
                    });
        } else {
            Intent intent = new Intent(OrderConfirmActivity.this, PayConfirmActivity.class);
            intent.putExtra("order", orderId);
            intent.putExtra("orderType", "JIU");
            intent.putExtra("realAmount", realAmount);
            startActivity(intent);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code, not the request code. Code 1 carries an address and code 2
        // a coupon, and any other code, such as a cancel, changes nothing.
        switch (resultCode) {
            case 1:
                AddressListData.ListBean address = (AddressListData.ListBean) data.getSerializableExtra("address");
                // A different address resets the coupon choice, since the coupon screen is opened
                // with that address's province and city. The shown total also reverts to the
                // server's realAmount, less the points when they are checked.
                if (addressId != address.getId()) {
                    provinceId = address.getProvinceId();
                    cityId = address.getCityId();
                    tvCoupon.setText("请选择优惠券");
                    couponId = 0;
                    couponAmount = 0;
                    tvRealAmount.setText("¥"+(orderShowInfo.getRealAmount() - (cbUseIntegral.isChecked() ? orderShowInfo.getIntegralAmount() : 0)));
                }
                // Assigned after the comparison above, so that the comparison still sees the old
                // id.
                addressId = address.getId();
                tvAddress.setText(address.getRegions() + "-" + address.getLocation());
                tvAcceptName.setText(address.getAcceptName());
                tvMobile.setText(address.getMobile());
                break;
            case 2:
                // The coupon amount arrives as a string and is shown both in the coupon line and
                // in the coupon total.
                tvCoupponAmount.setText("-¥" + data.getStringExtra("coupon_amount"));
                tvCoupon.setText("-¥" + data.getStringExtra("coupon_amount"));
                couponId = data.getIntExtra("coupon_id", 0);
                // new BigDecimal(double) keeps the exact binary value of the amount, less the points
                // when they are checked, and the coupon string must parse as a number. For example,
                // 99.5 - "10" shows ¥89.5.
                BigDecimal bd1 = new BigDecimal(orderShowInfo.getRealAmount() - (cbUseIntegral.isChecked() ? orderShowInfo.getIntegralAmount() : 0));
                BigDecimal bd2 = new BigDecimal(data.getStringExtra("coupon_amount"));
                // Kept so that a later toggle of the points checkbox subtracts this coupon as
                // well.
                couponAmount = bd2.doubleValue();
                tvRealAmount.setText("¥"+bd1.subtract(bd2).doubleValue());
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler from this activity's views.
        ButterKnife.bind(this);
    }
}
