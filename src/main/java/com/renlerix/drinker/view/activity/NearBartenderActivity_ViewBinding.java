/*
 * Butter Knife view binding for NearBartenderActivity. The constructor looks up each view by id
 * under a root view, casts it and stores it in the activity's field, and unbind sets those fields
 * back to null. findRequiredViewAsType fails when an id is missing or the view has another type,
 * so the layout must hold all ten views.
 */
package com.renlerix.drinker.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;
import com.renlerix.drinker.conpoment.widget.MyMapView;

public class NearBartenderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind.
   */
  private NearBartenderActivity target;

  @UiThread
  public NearBartenderActivity_ViewBinding(NearBartenderActivity target) {
    // Without an explicit root, views are searched under the window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearBartenderActivity_ViewBinding(NearBartenderActivity target, View source) {
    this.target = target;

    target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MyMapView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.mRgp = Utils.findRequiredViewAsType(source, R.id.rgp, "field 'mRgp'", RadioGroup.class);
    target.mRgbll = Utils.findRequiredViewAsType(source, R.id.rgbll, "field 'mRgbll'", LinearLayout.class);
    target.mRvBartender = Utils.findRequiredViewAsType(source, R.id.rv_bartender, "field 'mRvBartender'", RecyclerView.class);
    target.mNsw = Utils.findRequiredViewAsType(source, R.id.nsw, "field 'mNsw'", NestedScrollView.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.cbSale = Utils.findRequiredViewAsType(source, R.id.cb_sale, "field 'cbSale'", CheckBox.class);
    target.cbDistance = Utils.findRequiredViewAsType(source, R.id.cb_distance, "field 'cbDistance'", CheckBox.class);
    target.cbEvaluation = Utils.findRequiredViewAsType(source, R.id.cb_evaluation, "field 'cbEvaluation'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearBartenderActivity target = this.target;
    // unbind works only once: target is cleared first, so a second call throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMap = null;
    target.ivBack = null;
    target.mRgp = null;
    target.mRgbll = null;
    target.mRvBartender = null;
    target.mNsw = null;
    target.etSearchContent = null;
    target.cbSale = null;
    target.cbDistance = null;
    target.cbEvaluation = null;
  }
}
