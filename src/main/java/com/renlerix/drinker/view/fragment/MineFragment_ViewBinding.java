/*
 * Ties a MineFragment's view fields to views found in a source view and routes taps to the
 * fragment's handlers. The constructor looks up every id as required and casts it into the
 * matching fragment field. For each view that gets a click listener, it also keeps the view in a
 * private field. unbind later uses those private fields to drop the listeners and nulls every
 * fragment field it set, so each binding pairs with exactly one construction.
 */
package com.renlerix.drinker.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MineFragment's @BindView fields and sends the clicks of its @OnClick ids to their methods.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private MineFragment target;

  /**
   * These private view fields exist only so unbind can remove the click listener from the same
   * views it was set on.
   */
  private View view2131362600;

  private View view2131362601;

  private View view2131362602;

  private View view2131362603;

  private View view2131362604;

  private View view2131362605;

  private View view2131362606;

  private View view2131362607;

  private View view2131362608;

  private View view2131362609;

  private View view2131362610;

  private View view2131362611;

  private View view2131362612;

  private View view2131362613;

  private View view2131362614;

  private View view2131362615;

  private View view2131362616;

  private View view2131362617;

  private View view2131362618;

  private View view2131362619;

  private View view2131362620;

  /**
   * source is the view tree searched for every id. Each id below must be in it, or binding stops
   * with an exception.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One local is reused for each lookup; it carries the found view to the cast, the kept field
    // and the listener.
    View view;
    // findRequiredView throws when the id is absent. The description string goes into the message,
    // so a missing view can be traced to its field and method.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'onViewClicked'");
    // castView checks the view's class against ImageView at bind time, so a wrong type in the
    // layout fails here rather than at first use.
    target.mIvSetting = Utils.castView(view, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    view2131362600 = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous tap's re-enable has
    // run on the main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The settings icon calls the no-argument onViewClicked, so that handler is not told which
        // view was tapped.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.levelName, "field 'levelName' and method 'onViewClicked'");
    target.levelName = Utils.castView(view, R.id.levelName, "field 'levelName'", TextView.class);
    view2131362601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The other views call onViewClicked with the tapped view, so one handler can tell them
        // apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onViewClicked'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view2131362602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view2131362603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a handler are found and cast in one call. They need no kept field, because
    // there is no listener to clear.
    target.mIvCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'mIvCircle'", CircleImageView.class);
    target.mLlJoin = Utils.findRequiredViewAsType(source, R.id.ll_join, "field 'mLlJoin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_invite, "field 'mLlInvite' and method 'onViewClicked'");
    target.mLlInvite = Utils.castView(view, R.id.ll_invite, "field 'mLlInvite'", LinearLayout.class);
    view2131362604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_currency, "field 'mLlCurrency' and method 'onViewClicked'");
    target.mLlCurrency = Utils.castView(view, R.id.ll_currency, "field 'mLlCurrency'", LinearLayout.class);
    view2131362605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "field 'mLlWallet' and method 'onViewClicked'");
    target.mLlWallet = Utils.castView(view, R.id.ll_wallet, "field 'mLlWallet'", LinearLayout.class);
    view2131362606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'mLlKefu' and method 'onViewClicked'");
    // mLlKefu is cast to ImageView, so the view with id ll_kefu must be an ImageView or a subclass
    // of it.
    target.mLlKefu = Utils.castView(view, R.id.ll_kefu, "field 'mLlKefu'", ImageView.class);
    view2131362607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'mLlAddress' and method 'onViewClicked'");
    target.mLlAddress = Utils.castView(view, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    view2131362608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_paper_invoice, "field 'mLlPaperInvoice' and method 'onViewClicked'");
    target.mLlPaperInvoice = Utils.castView(view, R.id.ll_paper_invoice, "field 'mLlPaperInvoice'", LinearLayout.class);
    view2131362609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fight, "field 'mLlFight' and method 'onViewClicked'");
    target.mLlFight = Utils.castView(view, R.id.ll_fight, "field 'mLlFight'", LinearLayout.class);
    view2131362610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'mLlCollection' and method 'onViewClicked'");
    target.mLlCollection = Utils.castView(view, R.id.ll_collection, "field 'mLlCollection'", LinearLayout.class);
    view2131362611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_corporate_wine, "field 'mLlCorporateWine' and method 'onViewClicked'");
    target.mLlCorporateWine = Utils.castView(view, R.id.ll_corporate_wine, "field 'mLlCorporateWine'", LinearLayout.class);
    view2131362612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvBeJoin, like mLlJoin above, gets no listener here; taps on either reach the fragment only
    // if it sets a listener itself.
    target.tvBeJoin = Utils.findRequiredViewAsType(source, R.id.tv_be_join, "field 'tvBeJoin'", TextView.class);
    // tvDistributionIncome, tvMineCoupon and tvFightOrder are text views that each take a handler,
    // so each appears both as a fragment field and as a kept view.
    view = Utils.findRequiredView(source, R.id.tv_distribution_income, "field 'tvDistributionIncome' and method 'onViewClicked'");
    target.tvDistributionIncome = Utils.castView(view, R.id.tv_distribution_income, "field 'tvDistributionIncome'", TextView.class);
    view2131362613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_coupon, "field 'tvMineCoupon' and method 'onViewClicked'");
    target.tvMineCoupon = Utils.castView(view, R.id.tv_mine_coupon, "field 'tvMineCoupon'", TextView.class);
    view2131362614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fight_order, "field 'tvFightOrder' and method 'onViewClicked'");
    target.tvFightOrder = Utils.castView(view, R.id.tv_fight_order, "field 'tvFightOrder'", TextView.class);
    view2131362615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_msg has no field at all: the view is looked up only to attach the click handler to it.
    view = Utils.findRequiredView(source, R.id.tv_msg, "method 'onViewClicked'");
    view2131362616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_one to iv_four all go to onViewClicked2, which receives the tapped view to tell the four
    // apart.
    view = Utils.findRequiredView(source, R.id.iv_one, "method 'onViewClicked2'");
    view2131362617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_two, "method 'onViewClicked2'");
    view2131362618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_three, "method 'onViewClicked2'");
    view2131362619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_four, "method 'onViewClicked2'");
    // This is the last kept view. unbind clears the listeners on all twenty-one kept views in the
    // order they were set.
    view2131362620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Calling unbind a second time throws rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's fields read null, so code that runs after unbind must not use
    // them.
    target.mIvSetting = null;
    target.levelName = null;
    target.tvNickname = null;
    target.tvPhone = null;
    target.mIvCircle = null;
    target.mLlJoin = null;
    target.mLlInvite = null;
    target.tvBalance = null;
    target.tvIntegral = null;
    target.mLlCurrency = null;
    target.mLlWallet = null;
    target.mLlKefu = null;
    target.mLlAddress = null;
    target.mLlPaperInvoice = null;
    target.mLlFight = null;
    target.mLlCollection = null;
    target.mLlCorporateWine = null;
    target.tvBeJoin = null;
    target.tvDistributionIncome = null;
    target.tvMineCoupon = null;
    target.tvFightOrder = null;

    // Removing each listener drops the view's hold on the anonymous listener that captured target,
    // so the views no longer keep the fragment reachable.
    view2131362600.setOnClickListener(null);
    view2131362600 = null;
    view2131362601.setOnClickListener(null);
    view2131362601 = null;
    view2131362602.setOnClickListener(null);
    view2131362602 = null;
    view2131362603.setOnClickListener(null);
    view2131362603 = null;
    view2131362604.setOnClickListener(null);
    view2131362604 = null;
    view2131362605.setOnClickListener(null);
    view2131362605 = null;
    view2131362606.setOnClickListener(null);
    view2131362606 = null;
    view2131362607.setOnClickListener(null);
    view2131362607 = null;
    view2131362608.setOnClickListener(null);
    view2131362608 = null;
    view2131362609.setOnClickListener(null);
    view2131362609 = null;
    view2131362610.setOnClickListener(null);
    view2131362610 = null;
    view2131362611.setOnClickListener(null);
    view2131362611 = null;
    view2131362612.setOnClickListener(null);
    view2131362612 = null;
    view2131362613.setOnClickListener(null);
    view2131362613 = null;
    view2131362614.setOnClickListener(null);
    view2131362614 = null;
    view2131362615.setOnClickListener(null);
    view2131362615 = null;
    view2131362616.setOnClickListener(null);
    view2131362616 = null;
    view2131362617.setOnClickListener(null);
    view2131362617 = null;
    view2131362618.setOnClickListener(null);
    view2131362618 = null;
    view2131362619.setOnClickListener(null);
    view2131362619 = null;
    view2131362620.setOnClickListener(null);
    // After unbind the binding holds no views and has no way to bind again; a new view needs a new
    // binding object.
    view2131362620 = null;
  }
}
