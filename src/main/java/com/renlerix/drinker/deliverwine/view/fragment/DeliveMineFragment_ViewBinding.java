/*
 * Connects DeliveMineFragment to its inflated layout. The constructor looks up each required view,
 * stores six of them in the fragment's fields, and gives fifteen views a debouncing click listener
 * that forwards to onViewClicked. Each clickable view is also kept in a view… field of its own, so
 * unbind can detach its listener. unbind clears the fragment's view fields and every listener, and
 * it works only once, because a second call finds target null and throws.
 */
package com.renlerix.drinker.deliverwine.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DeliveMineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null target means the bindings are already
   * cleared.
   */
  private DeliveMineFragment target;

  /**
   * Each view… field holds one clickable view found in the constructor, kept only so that unbind
   * can remove its listener and drop the reference.
   */
  private View view2131362659;

  private View view2131362673;

  private View view2131362117;

  private View view2131362545;

  private View view2131362692;

  private View view2131362197;

  private View view2131362139;

  private View view2131362201;

  private View view2131362686;

  private View view2131362174;

  private View view2131362737;

  private View view2131362641;

  private View view2131362553;

  private View view2131362678;

  private View view2131362709;

  /**
   * The fragment's onCreateView reaches this constructor through ButterKnife.bind, passing the
   * inflated root as source, which must contain every id looked up below.
   */
  public DeliveMineFragment_ViewBinding(final DeliveMineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error. castView then checks the type before the fragment
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onViewClicked'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view2131362659 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap acts once. Every listener here calls the same onViewClicked, which tells views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view2131362673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_circle, "field 'ivCircle' and method 'onViewClicked'");
    target.ivCircle = Utils.castView(view, R.id.iv_circle, "field 'ivCircle'", CircleImageView.class);
    view2131362117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onViewClicked'");
    target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view2131362545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvCertification is only looked up and cast, with no click listener, so it needs no view…
    // field.
    target.tvCertification = Utils.findRequiredViewAsType(source, R.id.tv_certification, "field 'tvCertification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refund_margin, "field 'tvRefundMargin' and method 'onViewClicked'");
    target.tvRefundMargin = Utils.castView(view, R.id.tv_refund_margin, "field 'tvRefundMargin'", TextView.class);
    view2131362692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views are looked up only to attach clicks, and none is stored in the fragment.
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'onViewClicked'");
    view2131362197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    view2131362139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    view2131362686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_inf, "method 'onViewClicked'");
    view2131362737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_certification, "method 'onViewClicked'");
    view2131362174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bartender_inf, "method 'onViewClicked'");
    view2131362553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_promotion_setting, "method 'onViewClicked'");
    view2131362678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_report, "method 'onViewClicked'");
    view2131362709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_margin, "method 'onViewClicked'");
    view2131362201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main, "method 'onViewClicked'");
    view2131362641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveMineFragment target = this.target;
    // Copying target to a local lets the clearing go on after this.target is nulled, and the null
    // check stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to views of the destroyed layout.
    target.tvNickname = null;
    target.tvPhone = null;
    target.ivCircle = null;
    target.tvBalance = null;
    target.tvCertification = null;
    target.tvRefundMargin = null;

    // Each listener is detached before its reference is dropped, so no view keeps a listener that
    // still points at the fragment.
    view2131362659.setOnClickListener(null);
    view2131362659 = null;
    view2131362673.setOnClickListener(null);
    view2131362673 = null;
    view2131362117.setOnClickListener(null);
    view2131362117 = null;
    view2131362545.setOnClickListener(null);
    view2131362545 = null;
    view2131362692.setOnClickListener(null);
    view2131362692 = null;
    view2131362197.setOnClickListener(null);
    view2131362197 = null;
    view2131362139.setOnClickListener(null);
    view2131362139 = null;
    view2131362686.setOnClickListener(null);
    view2131362686 = null;
    view2131362737.setOnClickListener(null);
    view2131362737 = null;
    view2131362174.setOnClickListener(null);
    view2131362174 = null;
    view2131362553.setOnClickListener(null);
    view2131362553 = null;
    view2131362678.setOnClickListener(null);
    view2131362678 = null;
    view2131362709.setOnClickListener(null);
    view2131362709 = null;
    view2131362201.setOnClickListener(null);
    view2131362201 = null;
    view2131362641.setOnClickListener(null);
    view2131362641 = null;
  }
}
