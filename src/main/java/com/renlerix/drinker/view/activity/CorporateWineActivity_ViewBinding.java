/*
 * Binds CorporateWineActivity's eight view fields and gives one click listener each to the back
 * icon, the address text and the submit button, all forwarding to onViewClicked with the clicked
 * view. unbind clears the fields, detaches the three listeners and drops the stored views, and
 * throws if it runs twice.
 */
package com.renlerix.drinker.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;

public class CorporateWineActivity_ViewBinding implements Unbinder {
  private CorporateWineActivity target;

  private View view2131362105;

  private View view2131362533;

  private View view2131361901;

  /**
   * Looks views up under the window's decor view, so the content view must already be set.
   */
  public CorporateWineActivity_ViewBinding(CorporateWineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CorporateWineActivity_ViewBinding(final CorporateWineActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both fields and click targets are found once, cast to the field type, and
    // also kept in a view field for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131362105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked switch on its ID.
        target.onViewClicked(p0);
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131362533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtCompany = Utils.findRequiredViewAsType(source, R.id.edt_company, "field 'edtCompany'", EditText.class);
    target.edtContacts = Utils.findRequiredViewAsType(source, R.id.edt_contacts, "field 'edtContacts'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.edtLocation = Utils.findRequiredViewAsType(source, R.id.edt_location, "field 'edtLocation'", EditText.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    // The submit button has no field; the stored view2131361901 is the only reference used to
    // detach its listener later.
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
  public void unbind() {
    CorporateWineActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvAmount = null;
    target.tvAddress = null;
    target.edtCompany = null;
    target.edtContacts = null;
    target.edtMobile = null;
    target.edtLocation = null;
    target.edtContent = null;

    // Each listener holds the activity through the captured target, so detaching them drops that
    // reference from the views.
    view2131362105.setOnClickListener(null);
    view2131362105 = null;
    view2131362533.setOnClickListener(null);
    view2131362533 = null;
    view2131361901.setOnClickListener(null);
    view2131361901 = null;
  }
}
