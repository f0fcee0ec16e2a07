/*
 * Binds the views of the given root view to DeliveWineListFragment's fields when constructed with
 * the fragment and that view, and routes clicks on the right-hand image to the fragment's
 * onViewClicked. unbind reverses this by nulling every bound field and detaching the click
 * listener. A binding can be unbound only once, since it forgets its target on the first call.
 */
package com.renlerix.drinker.deliverwine.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;

public class DeliveWineListFragment_ViewBinding implements Unbinder {
  private DeliveWineListFragment target;

  /**
   * Keeps the clicked image view so unbind can detach its listener; it is the same view that is
   * assigned to target.ivRightimg.
   */
  private View view7f0a0158;

  @UiThread
  public DeliveWineListFragment_ViewBinding(DeliveWineListFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws when the id is absent from source or the view
    // has another class, so the layout must contain every view bound here.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'tvRighttext'", TextView.class);
    // Looked up as a plain View first so the one reference can be cast into the field and also
    // receive the click listener; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_rightimg, "field 'ivRightimg' and method 'onViewClicked'");
    target.ivRightimg = Utils.castView(view, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
    view7f0a0158 = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.cbSale = Utils.findRequiredViewAsType(source, R.id.cb_sale, "field 'cbSale'", CheckBox.class);
    target.cbDistance = Utils.findRequiredViewAsType(source, R.id.cb_distance, "field 'cbDistance'", CheckBox.class);
    target.cbEvaluation = Utils.findRequiredViewAsType(source, R.id.cb_evaluation, "field 'cbEvaluation'", CheckBox.class);
    target.rgp = Utils.findRequiredViewAsType(source, R.id.rgp, "field 'rgp'", RadioGroup.class);
    target.rbFilter = Utils.findRequiredViewAsType(source, R.id.rb_filter, "field 'rbFilter'", RadioButton.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveWineListFragment target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvAmount = null;
    target.tvRighttext = null;
    target.ivRightimg = null;
    target.etSearch = null;
    target.cbSale = null;
    target.cbDistance = null;
    target.cbEvaluation = null;
    target.rgp = null;
    target.rbFilter = null;
    target.rlvList = null;

    // Removing the listener drops the view's hold on the anonymous listener, which captured the
    // fragment.
    view7f0a0158.setOnClickListener(null);
    view7f0a0158 = null;
  }
}
