/*
 * Connects PaperInvoiceSuccessActivity's three fields to views under a root view, and sends clicks
 * on the back icon and the button to onViewClicked(View), which tells them apart by id. Lookups
 * fail if an id is missing or has the wrong type. unbind clears the fields and removes the two
 * listeners, and it may run only once.
 */
package com.renlerix.drinker.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;

public class PaperInvoiceSuccessActivity_ViewBinding implements Unbinder {
  private PaperInvoiceSuccessActivity target;

  private View view2131362105;

  private View view2131361901;

  @UiThread
  public PaperInvoiceSuccessActivity_ViewBinding(PaperInvoiceSuccessActivity target) {
    // Uses the window's decor view as the root, so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaperInvoiceSuccessActivity_ViewBinding(final PaperInvoiceSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131362105 = view;
    // The debounced listener drops a tap that arrives while an earlier one is still pending, so a
    // quick double tap on the button starts the record list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131361901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperInvoiceSuccessActivity target = this.target;
    // The cleared target marks a finished binding, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvAmount = null;
    target.btnSubmit = null;

    // The listeners capture target, so they are removed before the view references are dropped,
    // letting the activity be released.
    view2131362105.setOnClickListener(null);
    view2131362105 = null;
    view2131361901.setOnClickListener(null);
    view2131361901 = null;
  }
}
