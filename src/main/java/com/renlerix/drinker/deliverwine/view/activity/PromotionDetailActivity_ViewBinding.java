/*
 * Finds six views of PromotionDetailActivity's layout, stores them in the activity's fields, and
 * sends clicks on the back icon, the cover image and the submit button to onViewClicked. unbind
 * clears the fields and listeners, and a second unbind call throws.
 */
package com.renlerix.drinker.deliverwine.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;

public class PromotionDetailActivity_ViewBinding implements Unbinder {
  private PromotionDetailActivity target;

  /**
   * Each clickable view is held here so that unbind can remove its listener.
   */
  private View ivBackView;

  private View ivImgView;

  private View btnSubmitView;

  @UiThread
  public PromotionDetailActivity_ViewBinding(PromotionDetailActivity target) {
    // The decor view is the search root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionDetailActivity_ViewBinding(final PromotionDetailActivity target, View source) {
    this.target = target;

    View view;
    // Views that have both a field and a click method are found once. castView then checks the
    // type, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    ivImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PromotionDetailActivity target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvAmount = null;
    target.etTitle = null;
    target.ivImg = null;
    target.etRemarks = null;
    target.btnSubmit = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners capture.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
