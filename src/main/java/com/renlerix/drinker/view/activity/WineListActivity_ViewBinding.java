/*
 * Connects WineListActivity's view fields to its layout: the constructor looks up each view by ID
 * in the source view, casts it, and writes it into the activity's package-visible fields. It also
 * routes debounced clicks on the back icon and the right-hand text to onViewClicked. unbind undoes
 * this in reverse: it nulls every field and detaches both click listeners, and it can run once per
 * binding.
 */
package com.renlerix.drinker.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;

public class WineListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and that null value is what makes a second unbind fail.
   */
  private WineListActivity target;

  /**
   * Kept only so unbind can detach the click listener later.
   */
  private View ivBackView;

  private View tvRighttextView;

  public WineListActivity_ViewBinding(WineListActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public WineListActivity_ViewBinding(final WineListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing from the layout. The description string names
    // the field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which forwards
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    // The title field is looked up by the tv_amount ID.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_righttext, "field 'mTvRighttext' and method 'onViewClicked'");
    target.mTvRighttext = Utils.castView(view, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    tvRighttextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
    target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
    target.mRbFilter = Utils.findRequiredViewAsType(source, R.id.rb_filter, "field 'mRbFilter'", RadioButton.class);
    target.mRgbll = Utils.findRequiredViewAsType(source, R.id.rgbll, "field 'mRgbll'", LinearLayout.class);
    target.mRvWine = Utils.findRequiredViewAsType(source, R.id.rv_wine, "field 'mRvWine'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", CheckBox.class);
    target.rlvAlcohol = Utils.findRequiredViewAsType(source, R.id.rlv_alcohol, "field 'rlvAlcohol'", RecyclerView.class);
    target.cbSale = Utils.findRequiredViewAsType(source, R.id.cb_sale, "field 'cbSale'", CheckBox.class);
    target.cbDistance = Utils.findRequiredViewAsType(source, R.id.cb_distance, "field 'cbDistance'", CheckBox.class);
    target.cbEvaluation = Utils.findRequiredViewAsType(source, R.id.cb_evaluation, "field 'cbEvaluation'", CheckBox.class);
  }

  @Override
  public void unbind() {
    WineListActivity target = this.target;
    // target is nulled right after this check, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mRbFilter = null;
    target.mRgbll = null;
    target.mRvWine = null;
    target.etSearch = null;
    target.llSearch = null;
    target.tvType = null;
    target.rlvAlcohol = null;
    target.cbSale = null;
    target.cbDistance = null;
    target.cbEvaluation = null;

    // Detaches the click listeners so the views no longer call back into the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRighttextView.setOnClickListener(null);
    tvRighttextView = null;
  }
}
