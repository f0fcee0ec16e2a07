/*
 * Binds CouponActivity's toolbar, tab strip and pager fields to its layout and forwards back-icon
 * clicks to onViewClicked. unbind undoes this once; a second call throws.
 */
package com.renlerix.drinker.view.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;
import com.renlerix.drinker.conpoment.widget.ViewPagerFix;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View view2131362105;

  /**
   * Looks views up under the window's decor view, so the content view must already be set.
   */
  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click target, so it is also kept in view2131362105 for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131362105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view so the activity can switch on its ID.
        target.onViewClicked(p0);
      }
    });
    // The remaining seven lookups only assign fields; each throws if its ID is missing or the view
    // is not of the given type.
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    target.mIvRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
    target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPagerFix.class);
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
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

    // Detaching the listener drops its captured reference to the activity.
    view2131362105.setOnClickListener(null);
    view2131362105 = null;
  }
}
