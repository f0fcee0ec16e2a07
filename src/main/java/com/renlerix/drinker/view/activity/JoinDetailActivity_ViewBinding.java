/*
 * Connects JoinDetailActivity's annotated fields and its click method to the views under a root
 * view. With one argument, the window's decor view is that root. Eight views are simply looked up
 * and cast. Six clickable views each get a debounced listener forwarding to onViewClicked: the
 * back icon, the three card images, the submit button and the address text. unbind clears the
 * fields and those listeners, and may succeed only once.
 */
package com.renlerix.drinker.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class JoinDetailActivity_ViewBinding implements Unbinder {
  private JoinDetailActivity target;

  /**
   * Each of the six view fields keeps one clickable view so unbind can detach it. In binding order
   * they hold the back icon, the front, back and handheld card images, the submit button and the
   * address text.
   */
  private View view2131362105;

  private View view2131362115;

  private View view2131362114;

  private View view2131362113;

  private View view2131361901;

  private View view2131362533;

  @UiThread
  public JoinDetailActivity_ViewBinding(JoinDetailActivity target) {
    // Uses the decor view so every id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinDetailActivity_ViewBinding(final JoinDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, with a message naming the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131362105 = view;
    // The debounced listener ignores repeat clicks until its reset runs on the main loop, so one
    // quick double tap opens a single selector or sends a single submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvTitle'", TextView.class);
    target.mTvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    target.mIvRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
    target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
    // Input fields get no listener; they are found and cast in one call that throws on a missing
    // id or wrong type.
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'mEdtIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_card_positive, "field 'mIvCardPositive' and method 'onViewClicked'");
    target.mIvCardPositive = Utils.castView(view, R.id.iv_card_positive, "field 'mIvCardPositive'", ImageView.class);
    view2131362115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_negative, "field 'mIvCardNegative' and method 'onViewClicked'");
    target.mIvCardNegative = Utils.castView(view, R.id.iv_card_negative, "field 'mIvCardNegative'", ImageView.class);
    view2131362114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_handheld, "field 'mIvCardHandheld' and method 'onViewClicked'");
    target.mIvCardHandheld = Utils.castView(view, R.id.iv_card_handheld, "field 'mIvCardHandheld'", ImageView.class);
    view2131362113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    view2131361901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address text is clickable too; its listener leads to the address picker through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131362533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone field is bound last and only read at submit time.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinDetailActivity target = this.target;
    // target is cleared first so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views held by the activity.
    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mRlActionbar = null;
    target.mEdtName = null;
    target.mEdtIdCard = null;
    target.mIvCardPositive = null;
    target.mIvCardNegative = null;
    target.mIvCardHandheld = null;
    target.mBtnSubmit = null;
    target.tvAddress = null;
    target.edtPhone = null;

    // Each stored view has its listener removed, so no listener keeps a reference to the activity.
    view2131362105.setOnClickListener(null);
    view2131362105 = null;
    view2131362115.setOnClickListener(null);
    view2131362115 = null;
    view2131362114.setOnClickListener(null);
    view2131362114 = null;
    view2131362113.setOnClickListener(null);
    view2131362113 = null;
    view2131361901.setOnClickListener(null);
    view2131361901 = null;
    view2131362533.setOnClickListener(null);
    view2131362533 = null;
  }
}
