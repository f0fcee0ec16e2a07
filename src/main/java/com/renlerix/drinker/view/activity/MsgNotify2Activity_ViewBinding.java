/*
 * Wires MsgNotify2Activity's layout to its fields and routes back-icon clicks to onViewClicked;
 * unbind clears all of it. The constructor must run after the layout is set, because every lookup
 * is required.
 */
package com.renlerix.drinker.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;

public class MsgNotify2Activity_ViewBinding implements Unbinder {
  private MsgNotify2Activity target;

  private View ivBackView;

  @UiThread
  public MsgNotify2Activity_ViewBinding(MsgNotify2Activity target) {
    // The window's decor view serves as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgNotify2Activity_ViewBinding(final MsgNotify2Activity target, View source) {
    this.target = target;

    View view;
    // A missing view makes this throw, and the description string names the field in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // The view is kept so that unbind can detach its click listener.
    ivBackView = view;
    // A debouncing listener drops a second click that arrives too quickly after the first, so
    // finish is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgNotify2Activity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvAmount = null;
    target.rvMsg = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
