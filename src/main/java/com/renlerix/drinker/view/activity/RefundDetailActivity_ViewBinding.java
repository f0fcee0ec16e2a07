/*
 * Looks up the views of RefundDetailActivity's layout under a root view and stores each one in the
 * matching activity field. Only the back image gets a click listener, and it is debounced and
 * calls the no-argument onViewClicked(). unbind() nulls all eighteen fields and removes that one
 * listener. A second call to unbind() throws.
 */
package com.renlerix.drinker.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;

public class RefundDetailActivity_ViewBinding implements Unbinder {
    private RefundDetailActivity target;

    /**
     * Kept only so that unbind() can detach the back image's listener.
     */
    private View view2131362105;

    public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
        // Searches from the window's decor view, so the content view must already be set when this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131362105 = view;
        // Debounced, so rapid repeated taps on the back image produce a single finish() call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // Each required lookup throws if its id is absent or the view is not of the given type, so
        // the layout must contain all of these ids.
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvTimeTxt = Utils.findRequiredViewAsType(source, R.id.tv_time_txt, "field 'tvTimeTxt'", TextView.class);
        // tvKefu is only looked up here; its click handling is set up in the activity's
        // initViews().
        target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.textRefundAmount = Utils.findRequiredViewAsType(source, R.id.text_refundAmount, "field 'textRefundAmount'", TextView.class);
        target.tvRefundAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_refundAmount1, "field 'tvRefundAmount1'", TextView.class);
        target.textDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'textDescription'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.textImgs = Utils.findRequiredViewAsType(source, R.id.text_imgs, "field 'textImgs'", TextView.class);
        // tv_imgs is bound as an ImageView despite its prefix, because the activity loads a
        // picture into it.
        target.tvImgs = Utils.findRequiredViewAsType(source, R.id.tv_imgs, "field 'tvImgs'", ImageView.class);
        target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
        target.tvRealAmount = Utils.findRequiredViewAsType(source, R.id.tv_realAmount, "field 'tvRealAmount'", TextView.class);
        target.tvRatio = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'tvRatio'", TextView.class);
        target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refundAmount, "field 'tvRefundAmount'", TextView.class);
        target.tvHandleTime = Utils.findRequiredViewAsType(source, R.id.tv_handleTime, "field 'tvHandleTime'", TextView.class);
        target.tvRefundNo = Utils.findRequiredViewAsType(source, R.id.tv_refundNo, "field 'tvRefundNo'", TextView.class);
    }

    @Override
    public void unbind() {
        RefundDetailActivity target = this.target;
        // The target is cleared before the fields, so even a partly failed unbind cannot be
        // repeated.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvAmount = null;
        target.tvStatus = null;
        target.tvTimeTxt = null;
        target.tvKefu = null;
        target.textTitle = null;
        target.textRefundAmount = null;
        target.tvRefundAmount1 = null;
        target.textDescription = null;
        target.tvDescription = null;
        target.textImgs = null;
        target.tvImgs = null;
        target.rlvList = null;
        target.tvRealAmount = null;
        target.tvRatio = null;
        target.tvRefundAmount = null;
        target.tvHandleTime = null;
        target.tvRefundNo = null;

        // Detaching the listener drops the anonymous class's reference to the activity.
        view2131362105.setOnClickListener(null);
        view2131362105 = null;
    }
}
