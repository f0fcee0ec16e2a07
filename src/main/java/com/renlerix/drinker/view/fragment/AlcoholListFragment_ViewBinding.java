/*
 * Binds the list fragment's views. The constructor finds each view by id in the given root and
 * writes it into the fragment's package-level field, and unbind nulls the same sixteen fields.
 * target is cleared before the fields, so a second unbind finds it null and throws
 * IllegalStateException.
 */
package com.renlerix.drinker.view.fragment;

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
import butterknife.internal.Utils;

import com.renlerix.drinker.R;

public class AlcoholListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private AlcoholListFragment target;

  public AlcoholListFragment_ViewBinding(AlcoholListFragment target, View source) {
    this.target = target;

    // Each quoted string names the field in the error raised when the root has no view of that id
    // and type, so a layout without one of these ids fails here rather than later.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    // The title field is read from R.id.tv_amount, and the fragment writes its title text into it.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvTitle'", TextView.class);
    target.mTvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    target.mIvRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
    target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
    target.mRbFilter = Utils.findRequiredViewAsType(source, R.id.rb_filter, "field 'mRbFilter'", RadioButton.class);
    target.mRgbll = Utils.findRequiredViewAsType(source, R.id.rgbll, "field 'mRgbll'", LinearLayout.class);
    target.mRvWine = Utils.findRequiredViewAsType(source, R.id.rv_wine, "field 'mRvWine'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // tvType is a CheckBox, which the fragment hides after binding.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", CheckBox.class);
    target.cbSale = Utils.findRequiredViewAsType(source, R.id.cb_sale, "field 'cbSale'", CheckBox.class);
    target.cbDistance = Utils.findRequiredViewAsType(source, R.id.cb_distance, "field 'cbDistance'", CheckBox.class);
    target.cbEvaluation = Utils.findRequiredViewAsType(source, R.id.cb_evaluation, "field 'cbEvaluation'", CheckBox.class);
    target.rlvAlcohol = Utils.findRequiredViewAsType(source, R.id.rlv_alcohol, "field 'rlvAlcohol'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlcoholListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same set the constructor filled, so the fragment keeps no views after unbinding.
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
    target.cbSale = null;
    target.cbDistance = null;
    target.cbEvaluation = null;
    target.rlvAlcohol = null;
  }
}
