/*
 * Connects ShopBartenderActivity to its layout. The constructor looks up each annotated view by id
 * and stores it in the matching activity field. It also puts a debouncing click listener on
 * iv_back, iv_collect and ll_bartender, each forwarding to onViewClicked. Those three views are
 * kept here so unbind can remove their listeners; unbind then nulls every bound field and may run
 * only once.
 */
package com.renlerix.drinker.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;
import com.youth.banner.Banner;

public class ShopBartenderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  private ShopBartenderActivity target;

  /**
   * Kept only so unbind can clear this view's click listener, as are the two fields below.
   */
  private View ivBackView;

  private View ivCollectView;

  private View llBartenderView;

  @UiThread
  public ShopBartenderActivity_ViewBinding(ShopBartenderActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopBartenderActivity_ViewBinding(final ShopBartenderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type, so a layout change that drops one of these ids fails at bind time.
    target.ivBackImgUrl = Utils.findRequiredViewAsType(source, R.id.iv_backImgUrl, "field 'ivBackImgUrl'", ImageView.class);
    View view;
    // Clickable views are looked up untyped first, so the same View can be cast into the field and
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'rlActionbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvImgUrl = Utils.findRequiredViewAsType(source, R.id.tv_imgUrl, "field 'tvImgUrl'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_beginTime, "field 'tvBeginTime'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvSaleTotal = Utils.findRequiredViewAsType(source, R.id.tv_saleTotal, "field 'tvSaleTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bartender, "field 'llBartender' and method 'onViewClicked'");
    target.llBartender = Utils.castView(view, R.id.ll_bartender, "field 'llBartender'", LinearLayout.class);
    llBartenderView = view;
    // refreshData later sets its own listener on this view, which replaces this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bannerPromotions = Utils.findRequiredViewAsType(source, R.id.banner_promotions, "field 'bannerPromotions'", Banner.class);
    target.rbFilter = Utils.findRequiredViewAsType(source, R.id.rb_filter, "field 'rbFilter'", RadioButton.class);
    target.rgbll = Utils.findRequiredViewAsType(source, R.id.rgbll, "field 'rgbll'", LinearLayout.class);
    target.rvWine = Utils.findRequiredViewAsType(source, R.id.rv_wine, "field 'rvWine'", RecyclerView.class);
    target.cbSale = Utils.findRequiredViewAsType(source, R.id.cb_sale, "field 'cbSale'", CheckBox.class);
    target.cbDistance = Utils.findRequiredViewAsType(source, R.id.cb_distance, "field 'cbDistance'", CheckBox.class);
    target.cbEvaluation = Utils.findRequiredViewAsType(source, R.id.cb_evaluation, "field 'cbEvaluation'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopBartenderActivity target = this.target;
    // A second unbind throws instead of running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivBackImgUrl = null;
    target.ivBack = null;
    target.rlActionbar = null;
    target.ivCollect = null;
    target.ivShare = null;
    target.tvImgUrl = null;
    target.tvName = null;
    target.tvBeginTime = null;
    target.tvScore = null;
    target.tvSaleTotal = null;
    target.llBartender = null;
    target.bannerPromotions = null;
    target.rbFilter = null;
    target.rgbll = null;
    target.rvWine = null;
    target.cbSale = null;
    target.cbDistance = null;
    target.cbEvaluation = null;

    // Removing the listeners breaks the link from the views back to the target. On ll_bartender
    // this also clears the listener refreshData set, since a view holds only one click listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    llBartenderView.setOnClickListener(null);
    llBartenderView = null;
  }
}
