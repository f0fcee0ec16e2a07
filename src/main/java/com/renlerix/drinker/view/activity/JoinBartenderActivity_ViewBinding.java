/*
 * Connects JoinBartenderActivity's annotated fields and its click method to the views under a root
 * view. With one argument, the window's decor view is used as that root. Each required view is
 * looked up by id and cast to its field type. The back icon and the join button get debounced
 * listeners that forward to onViewClicked. unbind reverses this once; a second call throws.
 */
package com.renlerix.drinker.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;

public class JoinBartenderActivity_ViewBinding implements Unbinder {
  private JoinBartenderActivity target;

  /**
   * Keeps the back icon so unbind can detach its listener.
   */
  private View view2131362105;

  /**
   * Keeps the join button so unbind can detach its listener.
   */
  private View view2131361895;

  @UiThread
  public JoinBartenderActivity_ViewBinding(JoinBartenderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinBartenderActivity_ViewBinding(final JoinBartenderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131362105 = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main loop, so a
    // quick double tap forwards only one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in a single call, which also throws if the
    // id is absent or the type differs.
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvTitle'", TextView.class);
    target.mTvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    target.mIvRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
    target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'mBtnJoin' and method 'onViewClicked'");
    target.mBtnJoin = Utils.castView(view, R.id.btn_join, "field 'mBtnJoin'", Button.class);
    view2131361895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinBartenderActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail at once instead of
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mBtnJoin = null;
    target.ivImg = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    view2131362105.setOnClickListener(null);
    view2131362105 = null;
    view2131361895.setOnClickListener(null);
    view2131361895 = null;
  }
}
