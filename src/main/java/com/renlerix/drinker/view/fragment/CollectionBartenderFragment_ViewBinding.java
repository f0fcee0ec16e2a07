/*
 * Binds the collection fragment's list and refresh layout into its fields. unbind clears target
 * first and then nulls both fields, and a second unbind throws IllegalStateException.
 */
package com.renlerix.drinker.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionBartenderFragment_ViewBinding implements Unbinder {
  private CollectionBartenderFragment target;

  public CollectionBartenderFragment_ViewBinding(CollectionBartenderFragment target,
      View source) {
    this.target = target;

    // The quoted strings name the field in the error raised when the view of that id and type is
    // missing.
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectionBartenderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOrder = null;
    target.mSmartRefresh = null;
  }
}
