/*
 * Connects OrderDetailActivity's view fields to the views in its layout and wires seven click
 * handlers. The constructor finds each view by id and assigns it to the target field. For
 * clickable ids it also keeps the view and attaches a debouncing listener. iv_back calls
 * onViewClicked, while tv_cancel, tv_pay, tv_refund, tv_confirm, tv_kefu and tv_comment all call
 * onViewClicked1. unbind clears every field, removes the seven listeners and throws if called
 * again.
 */
package com.renlerix.drinker.view.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;
import com.renlerix.drinker.conpoment.widget.MyMapView;

import cn.iwgang.countdownview.CountdownView;

/**
 * Binds OrderDetailActivity's @BindView fields and sends the clicks of its @OnClick ids to their methods.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses null to detect a repeat call.
   */
  private OrderDetailActivity target;

  /**
   * This field and the six below hold the clickable views only so that unbind can remove their
   * listeners. Each is set once in the constructor.
   */
  private View view2131362300;

  private View view2131362301;

  private View view2131362302;

  private View view2131362303;

  private View view2131362304;

  private View view2131362305;

  private View view2131362306;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches ids under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing iv_back throws with this description, and castView below throws if it is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131362300 = view;
    // Back is handled apart from the order actions: it goes to onViewClicked, and the rest go to
    // onViewClicked1.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mNsw = Utils.findRequiredViewAsType(source, R.id.nsw, "field 'mNsw'", NestedScrollView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvTimeTxt = Utils.findRequiredViewAsType(source, R.id.tv_time_txt, "field 'mTvTimeTxt'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTotalStatus = Utils.findRequiredViewAsType(source, R.id.tv_total_status, "field 'mTvTotalStatus'", TextView.class);
    // rl_shop must be a LinearLayout; if the layout changes it to another type, binding fails
    // here.
    target.rlShop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rlShop'", LinearLayout.class);
    // The layout must use MyMapView and CountdownView, or subclasses of them, for these ids or the
    // typed lookup throws.
    target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MyMapView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvDeliveryType = Utils.findRequiredViewAsType(source, R.id.tv_delivery_type, "field 'tvDeliveryType'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_countDown, "field 'tvCountDown'", CountdownView.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.tvDeliveryAmount = Utils.findRequiredViewAsType(source, R.id.tv_delivery_amount, "field 'tvDeliveryAmount'", TextView.class);
    target.tvDisCountAmount = Utils.findRequiredViewAsType(source, R.id.tv_disCount_amount, "field 'tvDisCountAmount'", TextView.class);
    target.tvIntegralAmount = Utils.findRequiredViewAsType(source, R.id.tv_integral_amount, "field 'tvIntegralAmount'", TextView.class);
    target.tvCoupponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupponAmount, "field 'tvCoupponAmount'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvRealAmount = Utils.findRequiredViewAsType(source, R.id.tv_real_amount, "field 'tvRealAmount'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.tvAcceptName = Utils.findRequiredViewAsType(source, R.id.tv_acceptName, "field 'tvAcceptName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // The six order action views share onViewClicked1, so that method must branch on the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked1'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131362301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    target.tvOrderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tvOrderno'", TextView.class);
    // tv_copy is bound as a field only, with no click listener attached to it in this binding.
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    // tv_pay, tv_refund, tv_confirm, tv_kefu and tv_comment repeat the tv_cancel pattern, each
    // with its own kept-view field.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked1'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131362302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onViewClicked1'");
    target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    view2131362303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked1'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131362304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked1'");
    target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    view2131362305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked1'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view2131362306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // target is read into a local first so it can be cleared before the fields are; a second call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, including the ones that have click listeners.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mNsw = null;
    target.mTvStatus = null;
    target.mTvTimeTxt = null;
    target.mTvTime = null;
    target.mTvTotalStatus = null;
    target.rlShop = null;
    target.mMap = null;
    target.tvShopName = null;
    target.tvDeliveryType = null;
    target.tvCountDown = null;
    target.rlvList = null;
    target.tvGift = null;
    target.tvDeliveryAmount = null;
    target.tvDisCountAmount = null;
    target.tvIntegralAmount = null;
    target.tvCoupponAmount = null;
    target.tvAmount = null;
    target.tvRealAmount = null;
    target.tvDelivery = null;
    target.tvAcceptName = null;
    target.tvMobile = null;
    target.tvLocation = null;
    target.tvCancel = null;
    target.tvOrderno = null;
    target.tvCopy = null;
    target.tvCreateTime = null;
    target.tvPay = null;
    target.tvRefund = null;
    target.tvConfirm = null;
    target.tvKefu = null;
    target.tvComment = null;

    // Each listener holds target, so removing it stops the view from keeping the activity alive
    // after unbind.
    view2131362300.setOnClickListener(null);
    view2131362300 = null;
    view2131362301.setOnClickListener(null);
    view2131362301 = null;
    view2131362302.setOnClickListener(null);
    view2131362302 = null;
    view2131362303.setOnClickListener(null);
    view2131362303 = null;
    view2131362304.setOnClickListener(null);
    view2131362304 = null;
    view2131362305.setOnClickListener(null);
    view2131362305 = null;
    view2131362306.setOnClickListener(null);
    view2131362306 = null;
  }
}
