/*
 * Connects RechargeActivity's view fields to the views with matching ids under a source view, and
 * routes clicks on iv_back and btn_submit to its onViewClicked. Each lookup is required, so a
 * layout missing one of these ids fails at bind time instead of leaving a null field. The two
 * clickable views are kept in fields so unbind can detach their listeners after it nulls every
 * target field. A second unbind throws IllegalStateException.
 */
package com.renlerix.drinker.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View view2131362105;

  private View view2131361901;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View so the same instance can be cast into ivBack, kept for unbind and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131362105 = view;
    // The debouncing listener collapses rapid repeat clicks, and doClick passes the clicked view
    // so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.rb10 = Utils.findRequiredViewAsType(source, R.id.rb_10, "field 'rb10'", RadioButton.class);
    target.rb20 = Utils.findRequiredViewAsType(source, R.id.rb_20, "field 'rb20'", RadioButton.class);
    target.rb30 = Utils.findRequiredViewAsType(source, R.id.rb_30, "field 'rb30'", RadioButton.class);
    target.rb50 = Utils.findRequiredViewAsType(source, R.id.rb_50, "field 'rb50'", RadioButton.class);
    target.rb100 = Utils.findRequiredViewAsType(source, R.id.rb_100, "field 'rb100'", RadioButton.class);
    target.rb200 = Utils.findRequiredViewAsType(source, R.id.rb_200, "field 'rb200'", EditText.class);
    target.rbPayWechat = Utils.findRequiredViewAsType(source, R.id.rb_pay_wechat, "field 'rbPayWechat'", RadioButton.class);
    target.rbCashOut = Utils.findRequiredViewAsType(source, R.id.rb_cash_out, "field 'rbCashOut'", RadioGroup.class);
    // btn_submit follows the same pattern as iv_back: one lookup, a cast into the field, a kept
    // reference and a listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131361901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvAmount = null;
    target.rb10 = null;
    target.rb20 = null;
    target.rb30 = null;
    target.rb50 = null;
    target.rb100 = null;
    target.rb200 = null;
    target.rbPayWechat = null;
    target.rbCashOut = null;
    target.btnSubmit = null;

    // Detaching the listeners stops the kept views from calling back into the activity after
    // unbind.
    view2131362105.setOnClickListener(null);
    view2131362105 = null;
    view2131361901.setOnClickListener(null);
    view2131361901 = null;
  }
}
