/*
 * Butter Knife binding for the password recovery screen. The constructor finds each required view
 * under the source view, casts it into the activity's field, and sends clicks on the back image,
 * the code button and the submit button to the single onViewClicked, which switches on the view
 * id. The three clicked views are kept so that unbind can remove their listeners after nulling the
 * activity's fields; unbind works once per binding.
 */
package com.renlerix.drinker.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;

public class FindBackPasswordActivity_ViewBinding implements Unbinder {
  private FindBackPasswordActivity target;

  /**
   * This field and the two below it exist only so that unbind can detach their click listeners.
   */
  private View view7f0a0139;

  private View view7f0a0040;

  private View view7f0a006c;

  @UiThread
  public FindBackPasswordActivity_ViewBinding(FindBackPasswordActivity target) {
    // The activity's content view must be set first, because every lookup searches the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindBackPasswordActivity_ViewBinding(final FindBackPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with its description if the id is absent, so a layout that drops
    // one of these views fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f0a0139 = view;
    // Passes the clicked view itself so that onViewClicked can tell the three buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.auth_code, "field 'mAuthCode' and method 'onViewClicked'");
    target.mAuthCode = Utils.castView(view, R.id.auth_code, "field 'mAuthCode'", TextView.class);
    view7f0a0040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'mEtPass'", EditText.class);
    target.mEtAgainPass = Utils.findRequiredViewAsType(source, R.id.et_again_pass, "field 'mEtAgainPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onViewClicked'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    view7f0a006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etCode gets no listener; its text is read only when the submit button is tapped.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindBackPasswordActivity target = this.target;
    // Calling unbind twice throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mEtAccount = null;
    target.mAuthCode = null;
    target.mEtPass = null;
    target.mEtAgainPass = null;
    target.mBtnRegister = null;
    target.etCode = null;

    // The listeners capture the activity, so they are cleared as well as the fields; otherwise the
    // views would still reach the activity.
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
    view7f0a0040.setOnClickListener(null);
    view7f0a0040 = null;
    view7f0a006c.setOnClickListener(null);
    view7f0a006c = null;
  }
}
