/*
 * Connects OrderConfirmActivity's view fields to the views in its layout and wires two click
 * handlers. The constructor looks up every view by id under a source view and assigns it to the
 * matching target field. It also attaches a debouncing listener to iv_back and btn_buy, and both
 * listeners call onViewClicked. unbind reverses this: it clears every field, detaches the two
 * listeners and forbids a second call. The activity's layout must be set before this binding is
 * created, since every lookup is required.
 */
package com.renlerix.drinker.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;
import com.renlerix.drinker.conpoment.widget.MyRadioGroup;

/**
 * Binds OrderConfirmActivity's @BindView fields and sends the clicks of its @OnClick ids to their methods.
 */
public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, after which null marks the binding as released.
   */
  private OrderConfirmActivity target;

  /**
   * Kept only so that unbind can remove the iv_back listener.
   */
  private View view2131362500;

  /**
   * Kept only so that unbind can remove the btn_buy listener.
   */
  private View view2131362501;

  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if iv_back is not in the layout, so a removed
    // id fails at bind time instead of later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    // castView checks the type and throws if iv_back is not an ImageView.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131362500 = view;
    // DebouncingOnClickListener filters out rapid repeated taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.mRbPdOne = Utils.findRequiredViewAsType(source, R.id.rb_pd_one, "field 'mRbPdOne'", RadioButton.class);
    target.mRbPdTwo = Utils.findRequiredViewAsType(source, R.id.rb_pd_two, "field 'mRbPdTwo'", RadioButton.class);
    target.mMgPd = Utils.findRequiredViewAsType(source, R.id.mg_pd, "field 'mMgPd'", MyRadioGroup.class);
    target.llBartender = Utils.findRequiredViewAsType(source, R.id.ll_bartender, "field 'llBartender'", LinearLayout.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.tvAcceptName = Utils.findRequiredViewAsType(source, R.id.tv_accept_name, "field 'tvAcceptName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.tvDeliveryAmount = Utils.findRequiredViewAsType(source, R.id.tv_deliveryAmount, "field 'tvDeliveryAmount'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    // The field name does not follow the id ll_xiangou, so renaming either one means changing this
    // line.
    target.llGift = Utils.findRequiredViewAsType(source, R.id.ll_xiangou, "field 'llGift'", LinearLayout.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.llCoupons = Utils.findRequiredViewAsType(source, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
    target.cbUseIntegral = Utils.findRequiredViewAsType(source, R.id.cb_useIntegral, "field 'cbUseIntegral'", CheckBox.class);
    target.tvIntegralAmount = Utils.findRequiredViewAsType(source, R.id.tv_integralAmount, "field 'tvIntegralAmount'", TextView.class);
    target.tvRealAmount = Utils.findRequiredViewAsType(source, R.id.tv_RealAmount, "field 'tvRealAmount'", TextView.class);
    // btn_buy shares onViewClicked with iv_back, so that method must tell the two apart by the
    // view passed in.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy' and method 'onViewClicked'");
    target.mBtnBuy = Utils.castView(view, R.id.btn_buy, "field 'mBtnBuy'", Button.class);
    view2131362501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvReserveDate = Utils.findRequiredViewAsType(source, R.id.tv_reserve_date, "field 'tvReserveDate'", TextView.class);
    target.tvReserveTime = Utils.findRequiredViewAsType(source, R.id.tv_reserve_time, "field 'tvReserveTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvDisCountAmount = Utils.findRequiredViewAsType(source, R.id.tv_disCountAmount, "field 'tvDisCountAmount'", TextView.class);
    target.tvCoupponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupponAmount, "field 'tvCoupponAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released, and any later use of a field fails at once.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.mRbPdOne = null;
    target.mRbPdTwo = null;
    target.mMgPd = null;
    target.llBartender = null;
    target.llDate = null;
    target.tvAcceptName = null;
    target.tvMobile = null;
    target.rlvList = null;
    target.tvDeliveryAmount = null;
    target.etRemark = null;
    target.tvGift = null;
    target.llGift = null;
    target.tvCoupon = null;
    target.llCoupons = null;
    target.cbUseIntegral = null;
    target.tvIntegralAmount = null;
    target.tvRealAmount = null;
    target.mBtnBuy = null;
    target.tvTips = null;
    target.tvReserveDate = null;
    target.tvReserveTime = null;
    target.tvAmount = null;
    target.tvDisCountAmount = null;
    target.tvCoupponAmount = null;

    // The listeners hold target, so removing them stops the views from keeping the activity
    // reachable.
    view2131362500.setOnClickListener(null);
    view2131362500 = null;
    view2131362501.setOnClickListener(null);
    view2131362501 = null;
  }
}
