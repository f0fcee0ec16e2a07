/*
 * Connects EditAddressActivity's bound fields to views under a source view and sends clicks on
 * iv_back, edt_detail_address, btn_submit and ll_address to the same onViewClicked(View), which
 * switches on the clicked view's id. Each clickable view is also kept in its own field so unbind
 * can detach its listener. The lookups need the content view already set. unbind may run only
 * once, since it nulls target and throws on a second call.
 */
package com.renlerix.drinker.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  /**
   * The four clickable views are kept here only so unbind can clear their listeners.
   */
  private View ivBackView;

  private View edtDetailAddressView;

  private View btnSubmitView;

  private View llAddressView;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // The one-argument form searches the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing-id error shows which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    // The title field is bound to R.id.tv_amount, the id of the action bar's text view.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvTitle'", TextView.class);
    target.mTvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    target.mIvRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
    target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edt_detail_address, "field 'mEdtDetailAddress' and method 'onViewClicked'");
    // The view is cast to TextView to match the field's type. Tapping it opens the location search
    // through the click binding below.
    target.mEdtDetailAddress = Utils.castView(view, R.id.edt_detail_address, "field 'mEdtDetailAddress'", TextView.class);
    edtDetailAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtYb = Utils.findRequiredViewAsType(source, R.id.edt_yb, "field 'mEdtYb'", EditText.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_address has no field, only a click binding, so its description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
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
    EditAddressActivity target = this.target;
    // target is set to null on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mEdtName = null;
    target.mEdtPhone = null;
    target.mTvArea = null;
    target.mEdtDetailAddress = null;
    target.mEdtYb = null;
    target.mCheckBox = null;
    target.mBtnSubmit = null;

    // The listeners are anonymous classes that capture target, so removing them stops the views
    // from keeping the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    edtDetailAddressView.setOnClickListener(null);
    edtDetailAddressView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
  }
}
