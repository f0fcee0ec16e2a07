/*
 * Looks up each view that OrderGetDetailActivity uses in its layout and stores it in the
 * activity's matching field, then routes clicks on the back icon to the activity's onViewClicked.
 * The constructor does all the lookups at once and throws if any required view is missing or has
 * the wrong type. unbind reverses this by clearing the fields and the click listener. It may be
 * called only once per binding; a second call throws.
 */
package com.renlerix.drinker.deliverwine.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;
import com.renlerix.drinker.conpoment.widget.MyMapView;

public class OrderGetDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private OrderGetDetailActivity target;

  /**
   * The back icon is bound only to a click method and has no field on the activity, so it is kept
   * here so that unbind can detach its listener.
   */
  private View ivBackView;

  @UiThread
  public OrderGetDetailActivity_ViewBinding(OrderGetDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderGetDetailActivity_ViewBinding(final OrderGetDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType finds the id under source and checks its class, throwing with
    // the quoted field name if either fails; note that mTvTitle is taken from the tv_amount view.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvTitle'", TextView.class);
    target.tvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'tvRighttext'", TextView.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    target.rlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'rlActionbar'", RelativeLayout.class);
    target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MyMapView.class);
    target.tvTotalStatus = Utils.findRequiredViewAsType(source, R.id.tv_total_status, "field 'tvTotalStatus'", TextView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvAcceptName = Utils.findRequiredViewAsType(source, R.id.tv_acceptName, "field 'tvAcceptName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.rlShop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rlShop'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.tvDeliveryAmount = Utils.findRequiredViewAsType(source, R.id.tv_deliveryAmount, "field 'tvDeliveryAmount'", TextView.class);
    target.tvDisCountAmount = Utils.findRequiredViewAsType(source, R.id.tv_disCountAmount, "field 'tvDisCountAmount'", TextView.class);
    target.tvIntegralAmount = Utils.findRequiredViewAsType(source, R.id.tv_integralAmount, "field 'tvIntegralAmount'", TextView.class);
    target.tvCoupponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupponAmount, "field 'tvCoupponAmount'", TextView.class);
    target.tvRealAmount = Utils.findRequiredViewAsType(source, R.id.tvRealAmount, "field 'tvRealAmount'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvOrderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tvOrderno'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvGoMap = Utils.findRequiredViewAsType(source, R.id.tv_go_map, "field 'tvGoMap'", TextView.class);
    target.nsw = Utils.findRequiredViewAsType(source, R.id.nsw, "field 'nsw'", NestedScrollView.class);
    target.tvBtn1 = Utils.findRequiredViewAsType(source, R.id.tv_btn1, "field 'tvBtn1'", TextView.class);
    target.tvBtn3 = Utils.findRequiredViewAsType(source, R.id.tv_btn3, "field 'tvBtn3'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Looked up as a plain View, because only a click handler is attached to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // A debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before anything else, so a second
    // unbind call hits the null check and throws IllegalStateException.
    OrderGetDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field on the activity reads null, so code that runs after
    // unbinding must not touch these views.
    target.llBack = null;
    target.mTvTitle = null;
    target.tvRighttext = null;
    target.ivRightimg = null;
    target.rlActionbar = null;
    target.mMap = null;
    target.tvTotalStatus = null;
    target.ivShop = null;
    target.tvDesc = null;
    target.tvShopName = null;
    target.tvLocation = null;
    target.tvAcceptName = null;
    target.tvMobile = null;
    target.rlShop = null;
    target.rlvList = null;
    target.tvDeliveryAmount = null;
    target.tvDisCountAmount = null;
    target.tvIntegralAmount = null;
    target.tvCoupponAmount = null;
    target.tvRealAmount = null;
    target.tvRemark = null;
    target.tvOrderno = null;
    target.tvCopy = null;
    target.tvCreateTime = null;
    target.tvPayType = null;
    target.tvGoMap = null;
    target.nsw = null;
    target.tvBtn1 = null;
    target.tvBtn3 = null;
    target.llBottom = null;

    // Detaching the listener stops the view from holding the anonymous listener, which captures
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
