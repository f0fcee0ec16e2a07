/*
 * Binds MyCurrencyActivity's views to its fields and sends clicks on both the back icon and the
 * right-hand text to onViewClicked. unbind nulls the fields and detaches both listeners, and it
 * may run only once.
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

public class MyCurrencyActivity_ViewBinding implements Unbinder {
  private MyCurrencyActivity target;

  private View ivBackView;

  private View tvRighttextView;

  @UiThread
  public MyCurrencyActivity_ViewBinding(MyCurrencyActivity target) {
    // Uses the window's decor view as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCurrencyActivity_ViewBinding(final MyCurrencyActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: an absent iv_back throws an error naming the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // Each clickable view is kept in its own field so that unbind can remove that view's listener.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    // The tv_amount id fills the field named mTvTitle, and the activity writes its page title into
    // it.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvTitle'", TextView.class);
    // The right-hand text is also routed to onViewClicked, which has no case for its id.
    view = Utils.findRequiredView(source, R.id.tv_righttext, "field 'mTvRighttext' and method 'onViewClicked'");
    target.mTvRighttext = Utils.castView(view, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    tvRighttextView = view;
    // The debounced wrapper drops a repeat tap that follows too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
    // The action bar container is the same rl_actionbar id that ImmersionBar uses as the title
    // bar.
    target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
    target.mRvCurrencyDetail = Utils.findRequiredViewAsType(source, R.id.rv_currency_detail, "field 'mRvCurrencyDetail'", RecyclerView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCurrencyActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mRvCurrencyDetail = null;
    target.tvIntegral = null;

    // Both stored click views lose their listeners, so neither view calls back into the activity
    // after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRighttextView.setOnClickListener(null);
    tvRighttextView = null;
  }
}
