/*
 * Connects DeliveSettingFragment's view fields to views in its inflated layout and sends clicks on
 * the begin-time and end-time views to the fragment's onViewClicked. The constructor does all
 * lookups and listener wiring at bind time, and unbind reverses them once, nulling every field and
 * detaching both listeners.
 */
package com.renlerix.drinker.deliverwine.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;

public class DeliveSettingFragment_ViewBinding implements Unbinder {
  private DeliveSettingFragment target;

  /**
   * Kept so that unbind can detach the click listener from the begin-time view.
   */
  private View view2131362560;

  /**
   * Kept so that unbind can detach the click listener from the end-time view.
   */
  private View view2131362605;

  public DeliveSettingFragment_ViewBinding(final DeliveSettingFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the layout lacks the id or the
    // view has a different type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.switchNotification = Utils.findRequiredViewAsType(source, R.id.switch_notification, "field 'switchNotification'", Switch.class);
    target.etMaxCount = Utils.findRequiredViewAsType(source, R.id.et_maxCount, "field 'etMaxCount'", EditText.class);
    target.etDistance = Utils.findRequiredViewAsType(source, R.id.et_distance, "field 'etDistance'", EditText.class);
    // The same view both fills the field and receives the click listener, so the description names
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_begin_time, "field 'tvBeginTime' and method 'onViewClicked'");
    target.tvBeginTime = Utils.castView(view, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    view2131362560 = view;
    // DebouncingOnClickListener ignores further taps arriving in the same main-thread pass as an
    // accepted one, so a rapid double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view2131362605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    DeliveSettingFragment target = this.target;
    // Clearing target first makes any second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvAmount = null;
    target.switchNotification = null;
    target.etMaxCount = null;
    target.etDistance = null;
    target.tvBeginTime = null;
    target.llEndTime = null;
    target.tvEndTime = null;
    target.btnSubmit = null;

    // The listeners are removed so the detached views no longer call back into the fragment.
    view2131362560.setOnClickListener(null);
    view2131362560 = null;
    view2131362605.setOnClickListener(null);
    view2131362605 = null;
  }
}
