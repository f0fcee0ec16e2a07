/*
 * Looks up the withdraw screen's views inside a root view and stores them into the activity's
 * fields. Clicks on four of those views (back icon, card selector, withdraw-all text and submit
 * button) go to the activity's single onViewClicked handler. Every lookup is required, so the
 * constructor must run after the activity's layout is in place. unbind reverses the work: it
 * clears the activity's fields and detaches the four listeners, and it may be called only once per
 * binding.
 */
package com.renlerix.drinker.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private WithdrawActivity target;

  /**
   * The four view fields keep the clickable views so that unbind can remove their listeners later.
   */
  private View view2131362105;

  private View view2131362714;

  private View view2131362537;

  private View view2131361901;

  /**
   * Uses the window's decor view as the search root, so the content view has to be set before this
   * constructor runs.
   */
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception thrown when the view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131362105 = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession. All four
    // clickable views share one handler, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvTitle'", TextView.class);
    target.mTvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    target.mIvRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
    target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_card, "field 'mTvSelectCard' and method 'onViewClicked'");
    target.mTvSelectCard = Utils.castView(view, R.id.tv_select_card, "field 'mTvSelectCard'", TextView.class);
    view2131362714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'mTvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_withdraw, "field 'mTvAllWithdraw' and method 'onViewClicked'");
    target.mTvAllWithdraw = Utils.castView(view, R.id.tv_all_withdraw, "field 'mTvAllWithdraw'", TextView.class);
    view2131362537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    view2131361901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbPayWechat = Utils.findRequiredViewAsType(source, R.id.rb_pay_wechat, "field 'rbPayWechat'", RadioButton.class);
    target.rbBank = Utils.findRequiredViewAsType(source, R.id.rb_bank, "field 'rbBank'", RadioButton.class);
    // This lookup casts to RadioGroup, so the activity field and the layout element must both be
    // RadioGroup-compatible or binding throws.
    target.rbCashOut = Utils.findRequiredViewAsType(source, R.id.rb_cash_out, "field 'rbCashOut'", RadioGroup.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_realName, "field 'etRealName'", EditText.class);
    target.tvRealHint = Utils.findRequiredViewAsType(source, R.id.tv_real_hint, "field 'tvRealHint'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the rest of the method can still
    // reach the activity.
    WithdrawActivity target = this.target;
    // A second unbind finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mTvSelectCard = null;
    target.mEtAmount = null;
    target.mTvAmount = null;
    target.mTvAllWithdraw = null;
    target.mBtnSubmit = null;
    target.rbPayWechat = null;
    target.rbBank = null;
    target.rbCashOut = null;
    target.etRealName = null;
    target.tvRealHint = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, so views
    // that outlive it do not keep it reachable.
    view2131362105.setOnClickListener(null);
    view2131362105 = null;
    view2131362714.setOnClickListener(null);
    view2131362714 = null;
    view2131362537.setOnClickListener(null);
    view2131362537 = null;
    view2131361901.setOnClickListener(null);
    view2131361901 = null;
  }
}
