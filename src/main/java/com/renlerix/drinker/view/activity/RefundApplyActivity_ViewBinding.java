/*
 * Wires RefundApplyActivity's fields to the views found under a root view, and sends clicks on the
 * back image and the submit button to the activity's onViewClicked(View). Both click listeners are
 * debounced, so a burst of taps counts as one click. unbind() nulls every injected field and
 * removes both listeners. It may run only once per binding.
 */
package com.renlerix.drinker.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;

public class RefundApplyActivity_ViewBinding implements Unbinder {
    private RefundApplyActivity target;

    /**
     * Keeps the two clickable views so that unbind() can still reach them and detach their
     * listeners after the target's fields are cleared.
     */
    private View view2131362105;
    private View view2131361901;

    public RefundApplyActivity_ViewBinding(RefundApplyActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public RefundApplyActivity_ViewBinding(final RefundApplyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131362105 = view;
        // The same handler gets the clicked view, so onViewClicked must tell the back image and
        // the submit button apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType throws if R.id.rlv_list is missing from the layout or is not a
        // RecyclerView.
        target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
        target.rlvPhotos = Utils.findRequiredViewAsType(source, R.id.rlv_photos, "field 'rlvPhotos'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view2131361901 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        RefundApplyActivity target = this.target;
        // A second unbind() would otherwise act on a cleared binding, so it throws here instead.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rlvList = null;
        target.etRemarks = null;
        target.rlvPhotos = null;
        target.btnSubmit = null;
        target.tvAmount = null;

        // The listeners are removed after the target is detached, so the views no longer hold a
        // reference back to the activity.
        view2131362105.setOnClickListener(null);
        view2131362105 = null;
        view2131361901.setOnClickListener(null);
        view2131361901 = null;
    }
}
