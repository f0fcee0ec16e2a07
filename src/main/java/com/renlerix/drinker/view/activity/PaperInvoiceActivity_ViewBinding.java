/*
 * Connects PaperInvoiceActivity's annotated fields to views found under a root view and routes
 * five clicks to its handlers; unbind undoes all of this. Each lookup requires that the id exists
 * and has the expected type, and ButterKnife throws when either is wrong. The clickable views are
 * kept in fields so that unbind can remove their listeners. A binding must be unbound only once,
 * because the cleared target marks it as finished.
 */
package com.renlerix.drinker.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;
import com.renlerix.drinker.conpoment.widget.MyRadioGroup;

public class PaperInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the flag that the bindings are already cleared.
   */
  private PaperInvoiceActivity target;

  /**
   * This field and the four below each hold one clickable view, so unbind can remove its listener
   * without looking it up again.
   */
  private View view2131362105;

  private View view2131362194;

  private View view2131362193;

  private View view2131361901;

  private View view2131362163;

  @UiThread
  public PaperInvoiceActivity_ViewBinding(PaperInvoiceActivity target) {
    // With no explicit root, views are searched for under the window's decor view, which covers
    // the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaperInvoiceActivity_ViewBinding(final PaperInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // The description text is used only in the error message when the id is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131362105 = view;
    // A DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, which keeps a quick double tap from acting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups like this one only fill the field and attach no listener.
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    target.mIvRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
    target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
    target.mTvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'mTvInvoiceType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_invoice_type, "field 'mLlInvoiceType' and method 'onViewClicked'");
    target.mLlInvoiceType = Utils.castView(view, R.id.ll_invoice_type, "field 'mLlInvoiceType'", LinearLayout.class);
    view2131362194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRbPdOne = Utils.findRequiredViewAsType(source, R.id.rb_pd_one, "field 'mRbPdOne'", RadioButton.class);
    target.mRbPdTwo = Utils.findRequiredViewAsType(source, R.id.rb_pd_two, "field 'mRbPdTwo'", RadioButton.class);
    target.mMgPd = Utils.findRequiredViewAsType(source, R.id.mg_pd, "field 'mMgPd'", MyRadioGroup.class);
    target.mLlTt = Utils.findRequiredViewAsType(source, R.id.ll_tt, "field 'mLlTt'", LinearLayout.class);
    target.mLlSh = Utils.findRequiredViewAsType(source, R.id.ll_sh, "field 'mLlSh'", LinearLayout.class);
    target.mLlZcdz = Utils.findRequiredViewAsType(source, R.id.ll_zcdz, "field 'mLlZcdz'", LinearLayout.class);
    target.mLlZcdh = Utils.findRequiredViewAsType(source, R.id.ll_zcdh, "field 'mLlZcdh'", LinearLayout.class);
    target.mLlKhyh = Utils.findRequiredViewAsType(source, R.id.ll_khyh, "field 'mLlKhyh'", LinearLayout.class);
    target.mLlYhzh = Utils.findRequiredViewAsType(source, R.id.ll_yhzh, "field 'mLlYhzh'", LinearLayout.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_invoice_detail, "field 'mLlInvoiceDetail' and method 'onViewClicked'");
    target.mLlInvoiceDetail = Utils.castView(view, R.id.ll_invoice_detail, "field 'mLlInvoiceDetail'", LinearLayout.class);
    view2131362193 = view;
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
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'etCompanyName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etRegistration = Utils.findRequiredViewAsType(source, R.id.et_registration, "field 'etRegistration'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.etBankno = Utils.findRequiredViewAsType(source, R.id.et_bankno, "field 'etBankno'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAcceptName = Utils.findRequiredViewAsType(source, R.id.tv_acceptName, "field 'tvAcceptName'", TextView.class);
    target.tvAddressMobile = Utils.findRequiredViewAsType(source, R.id.tv_address_mobile, "field 'tvAddressMobile'", TextView.class);
    // The address row is the only one bound to the no-argument handler, so it opens the picker,
    // while the other four clickable views go to the View overload.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view2131362163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperInvoiceActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the activity from holding on to its views after unbinding.
    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvAmount = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mTvInvoiceType = null;
    target.mLlInvoiceType = null;
    target.mRbPdOne = null;
    target.mRbPdTwo = null;
    target.mMgPd = null;
    target.mLlTt = null;
    target.mLlSh = null;
    target.mLlZcdz = null;
    target.mLlZcdh = null;
    target.mLlKhyh = null;
    target.mLlYhzh = null;
    target.mTvMoney = null;
    target.mLlInvoiceDetail = null;
    target.mBtnSubmit = null;
    target.etCompanyName = null;
    target.etCode = null;
    target.etRegistration = null;
    target.etMobile = null;
    target.etBank = null;
    target.etBankno = null;
    target.tvAddress = null;
    target.tvAcceptName = null;
    target.tvAddressMobile = null;
    target.llAddress = null;

    // The anonymous listeners hold a reference to target, so removing them lets the activity be
    // released along with its views.
    view2131362105.setOnClickListener(null);
    view2131362105 = null;
    view2131362194.setOnClickListener(null);
    view2131362194 = null;
    view2131362193.setOnClickListener(null);
    view2131362193 = null;
    view2131361901.setOnClickListener(null);
    view2131361901 = null;
    view2131362163.setOnClickListener(null);
    view2131362163 = null;
  }
}
