/*
 * Sets and clears the view fields of WineListFragment for ButterKnife. The constructor looks up
 * each field's view in source by id, checks its type and assigns it, and unbind sets every field
 * back to null. ButterKnife.bind in the fragment creates this object, and the fragment calls
 * unbind on the returned Unbinder when its view is destroyed.
 */
package com.renlerix.drinker.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;

public class WineListFragment_ViewBinding implements Unbinder {
    private WineListFragment target;

    public WineListFragment_ViewBinding(WineListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has another type, and the quoted
        // text names the field in that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.cbSale = Utils.findRequiredViewAsType(source, R.id.cb_sale, "field 'cbSale'", CheckBox.class);
        target.cbDistance = Utils.findRequiredViewAsType(source, R.id.cb_distance, "field 'cbDistance'", CheckBox.class);
        target.cbEvaluation = Utils.findRequiredViewAsType(source, R.id.cb_evaluation, "field 'cbEvaluation'", CheckBox.class);
        target.rgp = Utils.findRequiredViewAsType(source, R.id.rgp, "field 'rgp'", RadioGroup.class);
        target.rbFilter = Utils.findRequiredViewAsType(source, R.id.rb_filter, "field 'rbFilter'", RadioButton.class);
        target.rvWine = Utils.findRequiredViewAsType(source, R.id.rv_wine, "field 'rvWine'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Clearing target first means a second unbind throws instead of running twice.
        WineListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvAmount = null;
        target.cbSale = null;
        target.cbDistance = null;
        target.cbEvaluation = null;
        target.rgp = null;
        target.rbFilter = null;
        target.rvWine = null;
    }
}
