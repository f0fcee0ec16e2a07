/*
 * Looks up every view ShopDetailActivity needs from a root view, stores each one in the activity's
 * matching field, and attaches click listeners to four of them. It must be built after the layout
 * is set, because findRequiredView throws when an id is absent or of the wrong type. unbind()
 * reverses all of this: it nulls every field and detaches the four listeners, and it can run only
 * once. The four view fields keep the clickable views so their listeners can still be removed
 * after the activity's fields are cleared.
 */
package com.renlerix.drinker.view.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;

import cn.iwgang.countdownview.CountdownView;
import com.youth.banner.Banner;

/**
 * Binds ShopDetailActivity's @BindView fields and sends the clicks of its @OnClick ids to their methods.
 */
public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private ShopDetailActivity target;

  /**
   * Holds the back button so unbind can detach its listener.
   */
  private View view2131362400;

  /**
   * Holds the btn_add view so unbind can detach its listener.
   */
  private View view2131362401;

  /**
   * Holds the shopping cart row so unbind can detach its listener.
   */
  private View view2131362402;

  /**
   * Holds the collection row so unbind can detach its listener.
   */
  private View view2131362403;

  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    // Stored first, because unbind reaches the activity only through this field.
    this.target = target;

    View view;
    // The description string appears in the exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    // castView checks the class of the view just found. A view of another class causes an error
    // that names this field.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131362400 = view;
    // DebouncingOnClickListener ignores a click that comes right after one it accepted, across all
    // such listeners, which stops double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, because the shopping cart and collection rows call the
        // same onViewClicked.
        target.onViewClicked(p0);
      }
    });
    // From here on, fields that are only looked up and typed get no listener.
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    target.mIvRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'mIvRightimg'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
    target.mTvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'mTvShopTitle'", TextView.class);
    target.mTvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'mTvShopType'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mCvSeckill = Utils.findRequiredViewAsType(source, R.id.cv_seckill, "field 'mCvSeckill'", CountdownView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mTvWineType = Utils.findRequiredViewAsType(source, R.id.tv_wine_type, "field 'mTvWineType'", TextView.class);
    target.mRvEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_evaluation, "field 'mRvEvaluation'", RecyclerView.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    target.nsw = Utils.findRequiredViewAsType(source, R.id.nsw, "field 'nsw'", NestedScrollView.class);
    target.mLlLimitTime = Utils.findRequiredViewAsType(source, R.id.ll_limit_time, "field 'mLlLimitTime'", LinearLayout.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
    target.tvSaleTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_total, "field 'tvSaleTotal'", TextView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.llParameter = Utils.findRequiredViewAsType(source, R.id.ll_parameter, "field 'llParameter'", LinearLayout.class);
    target.ivBottomCollection = Utils.findRequiredViewAsType(source, R.id.iv_bottom_collection, "field 'ivBottomCollection'", ImageView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
    // The field name and the id differ here: llChangeQuantity is bound to ll_quantity.
    target.llChangeQuantity = Utils.findRequiredViewAsType(source, R.id.ll_quantity, "field 'llChangeQuantity'", LinearLayout.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvLess = Utils.findRequiredViewAsType(source, R.id.tv_less, "field 'tvLess'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvDisPrice = Utils.findRequiredViewAsType(source, R.id.tv_dis_price, "field 'tvDisPrice'", TextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    target.btnMoreComments = Utils.findRequiredViewAsType(source, R.id.btn_more_comments, "field 'btnMoreComments'", Button.class);
    target.ivBartenderImgUrl = Utils.findRequiredViewAsType(source, R.id.iv_bartender_img_url, "field 'ivBartenderImgUrl'", ImageView.class);
    target.tvBartenderName = Utils.findRequiredViewAsType(source, R.id.tv_bartender_name, "field 'tvBartenderName'", TextView.class);
    target.tvBartenderScore = Utils.findRequiredViewAsType(source, R.id.tv_bartender_score, "field 'tvBartenderScore'", TextView.class);
    target.tvBartenderSaleTotal = Utils.findRequiredViewAsType(source, R.id.tv_bartender_sale_total, "field 'tvBartenderSaleTotal'", TextView.class);
    target.tvBartenderLocation = Utils.findRequiredViewAsType(source, R.id.tv_bartender_location, "field 'tvBartenderLocation'", TextView.class);
    target.llBartenderDTO = Utils.findRequiredViewAsType(source, R.id.ll_bartender_dto, "field 'llBartenderDTO'", LinearLayout.class);
    target.tvKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_knowledge, "field 'tvKnowledge'", TextView.class);
    target.tvDisPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_dis_price_1, "field 'tvDisPrice1'", TextView.class);
    target.tvSalePrice1 = Utils.findRequiredViewAsType(source, R.id.tv_sale_price_1, "field 'tvSalePrice1'", TextView.class);
    // Only btn_add goes to onViewClicked1. The other three clickable views use onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked1'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    view2131362401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shopcart, "field 'llShopcart' and method 'onViewClicked'");
    target.llShopcart = Utils.castView(view, R.id.ll_shopcart, "field 'llShopcart'", LinearLayout.class);
    view2131362402 = view;
    // Debounced like the others and sent to onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.llGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onViewClicked'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    view2131362403 = view;
    // Debounced like the others and sent to onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup. A missing id anywhere above stops construction with an exception before
    // this point, leaving the fields set so far in place.
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopDetailActivity target = this.target;
    // A second unbind throws here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so the guard above trips on any later call.
    this.target = null;

    // Every bound field is nulled, so the activity no longer references its views after unbind.
    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvRighttext = null;
    target.mIvRightimg = null;
    target.mTvTitle = null;
    target.mRlActionbar = null;
    target.mTvShopTitle = null;
    target.mTvShopType = null;
    target.mBanner = null;
    target.mCvSeckill = null;
    target.mLlContent = null;
    target.mTvWineType = null;
    target.mRvEvaluation = null;
    target.mWebview = null;
    target.nsw = null;
    target.mLlLimitTime = null;
    target.tvBrowse = null;
    target.tvSaleTotal = null;
    target.mTvCoupon = null;
    target.tvGiftName = null;
    target.llParameter = null;
    target.ivBottomCollection = null;
    target.tvIntegral = null;
    target.btnBuy = null;
    target.llChangeQuantity = null;
    target.tvQuantity = null;
    target.tvAdd = null;
    target.tvLess = null;
    target.tvCollect = null;
    target.tvDisPrice = null;
    target.tvSalePrice = null;
    target.llCount = null;
    target.btnMoreComments = null;
    target.ivBartenderImgUrl = null;
    target.tvBartenderName = null;
    target.tvBartenderScore = null;
    target.tvBartenderSaleTotal = null;
    target.tvBartenderLocation = null;
    target.llBartenderDTO = null;
    target.tvKnowledge = null;
    target.tvDisPrice1 = null;
    target.tvSalePrice1 = null;
    target.btnAdd = null;
    target.llShopcart = null;
    target.llCoupon = null;
    target.llGift = null;
    target.ivShare = null;
    target.tvCommentCount = null;
    target.llCollection = null;
    target.llNormal = null;

    // Listeners are removed through the saved views, because the activity fields above are already
    // null and cannot reach them.
    view2131362400.setOnClickListener(null);
    view2131362400 = null;
    view2131362401.setOnClickListener(null);
    view2131362401 = null;
    view2131362402.setOnClickListener(null);
    view2131362402 = null;
    view2131362403.setOnClickListener(null);
    view2131362403 = null;
  }
}
