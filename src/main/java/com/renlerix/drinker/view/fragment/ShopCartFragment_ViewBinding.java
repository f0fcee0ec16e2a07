/*
 * Connects ShopCartFragment to its layout. The constructor looks up each required view by id and
 * stores it in the fragment's fields. It also routes clicks on the edit text, the select-all box
 * and the pay button to onViewClicked through debouncing listeners. unbind reverses this once,
 * nulling the fields and detaching the listeners.
 */
package com.renlerix.drinker.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;

public class ShopCartFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ShopCartFragment target;

    /**
     * Clickable views kept so unbind can remove their listeners.
     */
    private View tvEditView;
    private View checkboxAllView;
    private View btnGoToPayView;

    public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
        this.target = target;

        // Utils.findRequiredView throws if the id is missing from source; the quoted text names
        // the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onViewClicked'");
        target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
        tvEditView = view;
        // DebouncingOnClickListener drops clicks that arrive while a previous click is still being
        // handled, so a double tap triggers one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.checkbox_all, "field 'mCheckboxAll' and method 'onViewClicked'");
        target.mCheckboxAll = Utils.castView(view, R.id.checkbox_all, "field 'mCheckboxAll'", CheckBox.class);
        checkboxAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_go_to_pay, "field 'mBtnGoToPay' and method 'onViewClicked'");
        target.mBtnGoToPay = Utils.castView(view, R.id.btn_go_to_pay, "field 'mBtnGoToPay'", Button.class);
        btnGoToPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ShopCartFragment target = this.target;
        // Calling unbind a second time throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvEdit = null;
        target.mRecycler = null;
        target.mCheckboxAll = null;
        target.mTvTotalPrice = null;
        target.mBtnGoToPay = null;
        target.flEmpty = null;

        tvEditView.setOnClickListener(null);
        tvEditView = null;
        checkboxAllView.setOnClickListener(null);
        checkboxAllView = null;
        btnGoToPayView.setOnClickListener(null);
        btnGoToPayView = null;
    }
}
