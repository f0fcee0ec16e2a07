/*
 * Assigns the back icon, title text, tab bar and pager from the given root view to
 * OrdersingFragment's fields. unbind sets all four back to null, and it may run only once.
 */
package com.renlerix.drinker.deliverwine.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;

public class OrdersingFragment_ViewBinding implements Unbinder {
  private OrdersingFragment target;

  @UiThread
  public OrdersingFragment_ViewBinding(OrdersingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another class, so the
    // layout must contain all four views.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersingFragment target = this.target;
    // Guards against a second unbind; target is cleared before the fields, so this binding cannot
    // be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvAmount = null;
    target.tabLayout = null;
    target.mViewpager = null;
  }
}
