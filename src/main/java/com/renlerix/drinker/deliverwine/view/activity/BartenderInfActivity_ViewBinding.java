/*
 * Wires the profile screen's layout to BartenderInfActivity in the ButterKnife style: it looks up
 * each required view by id, casts it and stores it in the activity's package-level fields, and
 * attaches click listeners that call one of three handlers. The back icon calls onViewClicked(),
 * the right title text calls onViewClicked1() to submit, and the other clickable views all call
 * onViewClicked(View), which chooses its action by view id. The views that received listeners are
 * kept so that unbind can detach them and clear every stored field, and a second unbind throws.
 */
package com.renlerix.drinker.deliverwine.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Created once per activity instance, after the layout is set, and unbound at most once.
 */
public class BartenderInfActivity_ViewBinding implements Unbinder {
  private BartenderInfActivity target;

  /**
   * Holds each view that received a listener so unbind can remove it even after the activity's
   * fields are cleared.
   */
  private View backClickView;
  private View regionClickView;
  private View locationClickView;
  private View endTimeClickView;
  private View avatarClickView;
  private View bgClickView;
  private View rightTextClickView;
  private View beginTimeClickView;
  private View orderMostClickView;
  private View orderRangeClickView;

  /**
   * Uses the window's decor view as the search root, so the content layout must already be set or
   * the required lookups fail.
   */
  public BartenderInfActivity_ViewBinding(BartenderInfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BartenderInfActivity_ViewBinding(final BartenderInfActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the message names the field
    // and method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backClickView = view;
    // Debouncing listeners ignore rapid repeat taps, so a double tap does not open two pickers or
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNotice = Utils.findRequiredViewAsType(source, R.id.et_notice, "field 'etNotice'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    // Several views share onViewClicked(View); the clicked view is passed through so the activity
    // can switch on its id.
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'onViewClicked'");
    target.tvRegion = Utils.castView(view, R.id.tv_region, "field 'tvRegion'", TextView.class);
    regionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_location, "field 'etLocation' and method 'onViewClicked'");
    target.etLocation = Utils.castView(view, R.id.et_location, "field 'etLocation'", EditText.class);
    locationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMaxCount = Utils.findRequiredViewAsType(source, R.id.tv_maxCount, "field 'tvMaxCount'", EditText.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    avatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onViewClicked'");
    target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    bgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // The right title text is the only view routed to onViewClicked1, which validates and submits
    // the form.
    view = Utils.findRequiredView(source, R.id.tv_righttext, "field 'tvRighttext' and method 'onViewClicked1'");
    target.tvRighttext = Utils.castView(view, R.id.tv_righttext, "field 'tvRighttext'", TextView.class);
    rightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1();
      }
    });
    target.tvTimeLength = Utils.findRequiredViewAsType(source, R.id.tv_time_length, "field 'tvTimeLength'", EditText.class);
    target.etMph = Utils.findRequiredViewAsType(source, R.id.et_mph, "field 'etMph'", EditText.class);
    // These containers get listeners but no field, so unbind only detaches their listeners.
    view = Utils.findRequiredView(source, R.id.ll_begin_time, "method 'onViewClicked'");
    beginTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // onViewClicked(View) has no case for these two ids, so taps on them reach the activity and do
    // nothing.
    view = Utils.findRequiredView(source, R.id.ll_order_most, "method 'onViewClicked'");
    orderMostClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_range, "method 'onViewClicked'");
    orderRangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BartenderInfActivity target = this.target;
    // The target is cleared first, so a second call fails at this check instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views it no longer uses.
    target.ivBack = null;
    target.tvAmount = null;
    target.etName = null;
    target.etNotice = null;
    target.etMobile = null;
    target.tvRegion = null;
    target.etLocation = null;
    target.tvBeginTime = null;
    target.llEndTime = null;
    target.tvMaxCount = null;
    target.tvDistance = null;
    target.ivAvatar = null;
    target.ivBg = null;
    target.tvEndTime = null;
    target.tvRighttext = null;
    target.tvTimeLength = null;
    target.etMph = null;

    // Removing each listener breaks its reference to the activity, since every listener calls a
    // method on target.
    backClickView.setOnClickListener(null);
    backClickView = null;
    regionClickView.setOnClickListener(null);
    regionClickView = null;
    locationClickView.setOnClickListener(null);
    locationClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    bgClickView.setOnClickListener(null);
    bgClickView = null;
    rightTextClickView.setOnClickListener(null);
    rightTextClickView = null;
    beginTimeClickView.setOnClickListener(null);
    beginTimeClickView = null;
    orderMostClickView.setOnClickListener(null);
    orderMostClickView = null;
    orderRangeClickView.setOnClickListener(null);
    orderRangeClickView = null;
  }
}
