/*
 * Connects seven BalanceDetailActivity view fields to views found by id under a root view. Clicks
 * on the back icon and on the right-hand text are routed to onViewClicked, which receives the
 * clicked view. The one-argument constructor uses the window's decor view as the root. Required
 * lookups throw if an id is missing or the view has the wrong type. unbind nulls the fields,
 * removes both listeners, and throws if it is called a second time.
 */
package com.renlerix.drinker.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class BalanceDetailActivity_ViewBinding implements Unbinder {
  private BalanceDetailActivity target;

  /**
   * Kept only so unbind can detach the back icon's listener.
   */
  private View ivBackView;

  /**
   * Kept only so unbind can detach the right-hand text's listener.
   */
  private View tvRighttextView;

  @UiThread
  public BalanceDetailActivity_ViewBinding(BalanceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceDetailActivity_ViewBinding(final BalanceDetailActivity target, View source) {
    this.target = target;

    View view;
    // The back icon fills mIvBack and also gets a click listener; castView checks that it is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvTitle'", TextView.class);
    // Same pattern for the right-hand text: a field assignment and a click routed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_righttext, "field 'mTvRighttext' and method 'onViewClicked'");
    target.mTvRighttext = Utils.castView(view, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    tvRighttextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last three views are looked up only as fields, with no listeners.
    target.mIvRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
    target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
    target.mRvBalanceDetail = Utils.findRequiredViewAsType(source, R.id.rv_balance_detail, "field 'mRvBalanceDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceDetailActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mRvBalanceDetail = null;

    // Detaching the listeners means the views no longer reach the activity through the anonymous
    // classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRighttextView.setOnClickListener(null);
    tvRighttextView = null;
  }
}
