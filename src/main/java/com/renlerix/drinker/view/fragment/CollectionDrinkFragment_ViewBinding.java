/*
 * Wires a CollectionDrinkFragment to its views. The constructor looks up the list and the refresh
 * layout by id in the given root view and assigns them to the fragment's fields, failing if either
 * view is missing or of the wrong type. unbind clears both fields and the held target, and a
 * second call throws IllegalStateException because the target is already null.
 */
package com.renlerix.drinker.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionDrinkFragment_ViewBinding implements Unbinder {
  private CollectionDrinkFragment target;

  public CollectionDrinkFragment_ViewBinding(CollectionDrinkFragment target, View source) {
    this.target = target;

    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectionDrinkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOrder = null;
    target.mSmartRefresh = null;
  }
}
