/*
 * Connects MarginSubmitActivity to its layout. The constructor fills the activity's ivBack,
 * tvAmount, rbCashOut and tvMargin fields from views under the source. Clicks on iv_back and
 * btn_submit go to onViewClicked through debouncing listeners. Those two views are kept in fields
 * so unbind can remove their listeners, then null every field it set.
 */
package com.renlerix.drinker.deliverwine.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;

public class MarginSubmitActivity_ViewBinding implements Unbinder {
  private MarginSubmitActivity target;

  private View view7f0a0139;

  private View view7f0a006d;

  public MarginSubmitActivity_ViewBinding(MarginSubmitActivity target) {
    // With no source view given, the window's decor view is the search root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MarginSubmitActivity_ViewBinding(final MarginSubmitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing, so binding stops at
    // construction rather than later at a click.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a0139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // rb_cash_out and tv_margin are bound as fields only, with no click listener, so unbind just
    // nulls them.
    target.rbCashOut = Utils.findRequiredViewAsType(source, R.id.rb_cash_out, "field 'rbCashOut'", RadioGroup.class);
    target.tvMargin = Utils.findRequiredViewAsType(source, R.id.tv_margin, "field 'tvMargin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view7f0a006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MarginSubmitActivity target = this.target;
    // A second unbind is rejected. Nulling target first makes that check hold afterward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvAmount = null;
    target.rbCashOut = null;
    target.tvMargin = null;

    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
    view7f0a006d.setOnClickListener(null);
    view7f0a006d = null;
  }
}
