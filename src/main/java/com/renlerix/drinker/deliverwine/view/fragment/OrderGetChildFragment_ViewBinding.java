/*
 * Finds the order list and its refresh layout in the given root view and assigns them to
 * OrderGetChildFragment's fields. unbind clears both fields and forgets the target.
 */
package com.renlerix.drinker.deliverwine.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderGetChildFragment_ViewBinding implements Unbinder {
  private OrderGetChildFragment target;

  @UiThread
  public OrderGetChildFragment_ViewBinding(OrderGetChildFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another class.
    target.rvOrderGet = Utils.findRequiredViewAsType(source, R.id.rv_order_get, "field 'rvOrderGet'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGetChildFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderGet = null;
    target.mSmartRefresh = null;
  }
}
