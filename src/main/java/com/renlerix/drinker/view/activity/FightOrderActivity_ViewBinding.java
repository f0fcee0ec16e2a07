/*
 * Butter Knife binding for FightOrderActivity. The constructor finds each required view under the
 * source view, casts it and stores it in the activity's fields. It also sends clicks on the back
 * image to the activity's onViewClicked. The binding keeps the activity and the clicked view so
 * that unbind can null the fields and detach the listener, and unbind may run only once per
 * binding.
 */
package com.renlerix.drinker.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;

public class FightOrderActivity_ViewBinding implements Unbinder {
  private FightOrderActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the back image.
   */
  private View view7f0a0139;

  @UiThread
  public FightOrderActivity_ViewBinding(FightOrderActivity target) {
    // Lookups search the window's decor view, so the activity's content view must already be set,
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FightOrderActivity_ViewBinding(final FightOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string only
    // goes into that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f0a0139 = view;
    // Rapid taps are debounced before the clicked view is passed on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    target.mIvRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
    target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FightOrderActivity target = this.target;
    // A second unbind fails at once instead of touching an activity whose bindings were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvAmount = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mTabs = null;
    target.mViewpager = null;

    // Removing the listener stops the view from holding a reference back to the activity through
    // the anonymous class.
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
  }
}
