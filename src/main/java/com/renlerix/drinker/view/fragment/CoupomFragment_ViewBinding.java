/*
 * Wires a CoupomFragment to its coupon RecyclerView, found by id in the root view, and fails if
 * the view is missing or of another type. unbind clears the field and the target, and throws
 * IllegalStateException if called a second time.
 */
package com.renlerix.drinker.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;

public class CoupomFragment_ViewBinding implements Unbinder {
  private CoupomFragment target;

  public CoupomFragment_ViewBinding(CoupomFragment target, View source) {
    this.target = target;

    target.mRvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'mRvCoupon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CoupomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCoupon = null;
  }
}
