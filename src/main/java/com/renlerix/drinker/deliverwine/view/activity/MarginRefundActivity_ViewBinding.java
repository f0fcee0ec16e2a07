/*
 * Connects MarginRefundActivity to its layout. The constructor looks up iv_back, tv_amount and
 * btn_submit under the source view and stores the first two in the activity's fields. Clicks on
 * iv_back and btn_submit both go to onViewClicked through debouncing listeners. The two clickable
 * views are kept in fields so unbind can detach their listeners and drop every reference.
 */
package com.renlerix.drinker.deliverwine.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;

public class MarginRefundActivity_ViewBinding implements Unbinder {
  private MarginRefundActivity target;

  private View view7f0a0139;

  private View view7f0a006d;

  public MarginRefundActivity_ViewBinding(MarginRefundActivity target) {
    // With no source view given, the window's decor view is the search root, since it contains the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public MarginRefundActivity_ViewBinding(final MarginRefundActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView fails with this description, so a layout without
    // iv_back breaks binding here at construction.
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
    MarginRefundActivity target = this.target;
    // A second unbind is rejected. Clearing target first makes that check hold for any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvAmount = null;

    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
    view7f0a006d.setOnClickListener(null);
    view7f0a006d = null;
  }
}
