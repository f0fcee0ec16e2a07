/*
 * Connects DistributionIncomeActivity's bound fields to views found under a source view, sends
 * iv_back clicks to onViewClicked, and clears all of it in unbind. The lookups need the content
 * view already set, because each id must be found under the source view. unbind may run only once,
 * since it nulls target and throws if called again.
 */
package com.renlerix.drinker.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;

public class DistributionIncomeActivity_ViewBinding implements Unbinder {
  private DistributionIncomeActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View ivBackView;

  @UiThread
  public DistributionIncomeActivity_ViewBinding(DistributionIncomeActivity target) {
    // The one-argument form searches the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionIncomeActivity_ViewBinding(final DistributionIncomeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this description, if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so one tap
    // cannot finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each findRequiredViewAsType also checks the view's class and throws on a mismatch.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvInviterCount = Utils.findRequiredViewAsType(source, R.id.tv_inviterCount, "field 'tvInviterCount'", TextView.class);
    target.tvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.tv_totalIntegral, "field 'tvTotalIntegral'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.rlvFans = Utils.findRequiredViewAsType(source, R.id.rlv_fans, "field 'rlvFans'", RecyclerView.class);
    target.rlvIncome = Utils.findRequiredViewAsType(source, R.id.rlv_income, "field 'rlvIncome'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionIncomeActivity target = this.target;
    // target is set to null on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvAmount = null;
    target.tvInviterCount = null;
    target.tvTotalIntegral = null;
    target.tabLayout = null;
    target.rlvFans = null;
    target.rlvIncome = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
