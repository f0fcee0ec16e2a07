/*
 * Binds the home screen's views into a HomeFragment and routes its clicks back to it. The
 * constructor looks up each required view in `source` and stores it in the matching field on
 * `target`. For six clickable views it also installs a debouncing listener that forwards the click
 * to `target.onViewClicked`, and keeps that view in a field of its own so the listener can be
 * detached later. `unbind` clears all of this and may run only once per binding.
 */
package com.renlerix.drinker.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the bindings have already been
   * cleared.
   */
  private HomeFragment target;

  /**
   * Each of the six View fields holds one clickable view only so that unbind can remove its click
   * listener.
   */
  private View view2131362675;

  private View view2131362215;

  private View view2131362202;

  private View view2131362228;

  private View view2131362189;

  private View view2131362192;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from source, so a
    // layout missing any bound view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_positioning, "field 'mTvPositioning' and method 'onViewClicked'");
    target.mTvPositioning = Utils.castView(view, R.id.tv_positioning, "field 'mTvPositioning'", TextView.class);
    view2131362675 = view;
    // The debouncing listener suppresses rapid repeat clicks. All six listeners call the same
    // onViewClicked, which has to tell the views apart by the View it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener, such as this field, the banners, the RecyclerView and the
    // title frame, need only their target field nulled in unbind.
    target.mEtSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'mEtSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'mLlSearch' and method 'onViewClicked'");
    target.mLlSearch = Utils.castView(view, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    view2131362215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mBannerAd = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'mBannerAd'", Banner.class);
    target.mRvRec = Utils.findRequiredViewAsType(source, R.id.rv_rec, "field 'mRvRec'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_near_bartender, "field 'mLlNearBartender' and method 'onViewClicked'");
    target.mLlNearBartender = Utils.castView(view, R.id.ll_near_bartender, "field 'mLlNearBartender'", LinearLayout.class);
    view2131362202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wine, "field 'mLlWine' and method 'onViewClicked'");
    target.mLlWine = Utils.castView(view, R.id.ll_wine, "field 'mLlWine'", LinearLayout.class);
    view2131362228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find_wine, "field 'mLlFindWine' and method 'onViewClicked'");
    target.mLlFindWine = Utils.castView(view, R.id.ll_find_wine, "field 'mLlFindWine'", LinearLayout.class);
    view2131362189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite, "field 'mLlInvite' and method 'onViewClicked'");
    target.mLlInvite = Utils.castView(view, R.id.ll_invite, "field 'mLlInvite'", LinearLayout.class);
    view2131362192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind call throw
    // instead of touching fields that were already cleared.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPositioning = null;
    target.mEtSearchContent = null;
    target.mLlSearch = null;
    target.mBanner = null;
    target.mBannerAd = null;
    target.mRvRec = null;
    target.mLlNearBartender = null;
    target.mLlWine = null;
    target.mLlFindWine = null;
    target.mLlInvite = null;
    target.llTitle = null;

    // Detaching the listeners means the retained views no longer reach the fragment through their
    // anonymous listeners once unbound.
    view2131362675.setOnClickListener(null);
    view2131362675 = null;
    view2131362215.setOnClickListener(null);
    view2131362215 = null;
    view2131362202.setOnClickListener(null);
    view2131362202 = null;
    view2131362228.setOnClickListener(null);
    view2131362228 = null;
    view2131362189.setOnClickListener(null);
    view2131362189 = null;
    view2131362192.setOnClickListener(null);
    view2131362192 = null;
  }
}
