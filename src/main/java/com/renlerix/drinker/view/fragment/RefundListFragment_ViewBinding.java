/*
 * Looks up the list and refresh views by id in the constructor and assigns them to the fragment's
 * fields; unbind clears those fields and the fragment reference.
 */
package com.renlerix.drinker.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefundListFragment_ViewBinding implements Unbinder {
  private RefundListFragment target;

  public RefundListFragment_ViewBinding(RefundListFragment target, View source) {
    this.target = target;

    // Fails at binding time when the layout lacks this id or the view has another type.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RefundListFragment target = this.target;
    // Unbinding is allowed once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.smartRefresh = null;
  }
}
