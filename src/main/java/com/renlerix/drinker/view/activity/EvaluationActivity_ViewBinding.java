/*
 * Connects EvaluationActivity's annotated fields and its click handler to views in the layout, and
 * undoes that on unbind. Each required view is looked up by id and cast to the field's type; the
 * back and submit buttons get debounced listeners that both call onViewClicked, which tells them
 * apart by id. The two button views are kept so unbind can detach their listeners.
 */
package com.renlerix.drinker.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;

public class EvaluationActivity_ViewBinding implements Unbinder {
  private EvaluationActivity target;

  private View view2131362105;

  private View view2131361901;

  @UiThread
  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    // With no view given, the activity's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing, so binding fails
    // loudly instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131362105 = view;
    // The debouncing listener filters rapid repeat clicks before calling into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.ivBartenderImgUrl = Utils.findRequiredViewAsType(source, R.id.iv_bartenderImgUrl, "field 'ivBartenderImgUrl'", ImageView.class);
    target.tvBartenderName = Utils.findRequiredViewAsType(source, R.id.tv_bartenderName, "field 'tvBartenderName'", TextView.class);
    target.tvBartenderScore = Utils.findRequiredViewAsType(source, R.id.tv_bartenderScore, "field 'tvBartenderScore'", TextView.class);
    target.tvSaleTotal = Utils.findRequiredViewAsType(source, R.id.tv_saleTotal, "field 'tvSaleTotal'", TextView.class);
    target.rbBartenderScore = Utils.findRequiredViewAsType(source, R.id.rb_bartenderScore, "field 'rbBartenderScore'", RatingBar.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    // Submit has no field of its own; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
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
    EvaluationActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvAmount = null;
    target.ivBartenderImgUrl = null;
    target.tvBartenderName = null;
    target.tvBartenderScore = null;
    target.tvSaleTotal = null;
    target.rbBartenderScore = null;
    target.rlvList = null;

    // Listeners are detached so the button views no longer refer to the activity.
    view2131362105.setOnClickListener(null);
    view2131362105 = null;
    view2131361901.setOnClickListener(null);
    view2131361901 = null;
  }
}
