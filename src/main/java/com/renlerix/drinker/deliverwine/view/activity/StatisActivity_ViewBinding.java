/*
 * Wires StatisActivity's view fields and click handlers. The constructor looks up each required
 * view by id under the source view, stores it into the activity, and attaches debouncing click
 * listeners, keeping each clickable view in a field so unbind can detach it. Search, begin time,
 * end time and type all call onViewClicked with the clicked view, so that method must tell them
 * apart by id. The back button calls onViewClicked1, and unbind nulls every field and listener and
 * can run only once.
 */
package com.renlerix.drinker.deliverwine.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;

import com.github.mikephil.charting.charts.BarChart;

/**
 * Binds StatisActivity's @BindView fields and sends the clicks of its @OnClick ids to their methods.
 */
public class StatisActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private StatisActivity target;

  /**
   * Kept only so unbind can remove the search view's listener; the next four fields do the same
   * for begin time, end time, type and back.
   */
  private View view2131362700;

  private View view2131362701;

  private View view2131362702;

  private View view2131362703;

  private View view2131362704;

  public StatisActivity_ViewBinding(StatisActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StatisActivity_ViewBinding(final StatisActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the string names the
    // field in that error.
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131362700 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_begin_time, "field 'tvBeginTime' and method 'onViewClicked'");
    target.tvBeginTime = Utils.castView(view, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    view2131362701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view2131362702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view2131362703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chartTotalSaleValue = Utils.findRequiredViewAsType(source, R.id.chart_total_sale_value, "field 'chartTotalSaleValue'", BarChart.class);
    target.chartTotalSaleTotal = Utils.findRequiredViewAsType(source, R.id.chart_total_sale_total, "field 'chartTotalSaleTotal'", BarChart.class);
    target.chartTotalBusinessValue = Utils.findRequiredViewAsType(source, R.id.chart_total_business_value, "field 'chartTotalBusinessValue'", BarChart.class);
    target.tvBusinessValue = Utils.findRequiredViewAsType(source, R.id.tv_business_value, "field 'tvBusinessValue'", TextView.class);
    target.tvSaleTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_total, "field 'tvSaleTotal'", TextView.class);
    target.tvSaleValue = Utils.findRequiredViewAsType(source, R.id.tv_sale_value, "field 'tvSaleValue'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    // The back button gets no field, only a click handler, and its method takes no view argument.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked1'");
    view2131362704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1();
      }
    });
  }

  @Override
  public void unbind() {
    StatisActivity target = this.target;
    // A second unbind fails at once here instead of nulling fields on an activity already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;
    target.tvSearch = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.tvType = null;
    target.chartTotalSaleValue = null;
    target.chartTotalSaleTotal = null;
    target.chartTotalBusinessValue = null;
    target.tvBusinessValue = null;
    target.tvSaleTotal = null;
    target.tvSaleValue = null;
    target.tvProfit = null;

    // Detaching the listeners drops the anonymous classes' captured reference to the activity.
    view2131362700.setOnClickListener(null);
    view2131362700 = null;
    view2131362701.setOnClickListener(null);
    view2131362701 = null;
    view2131362702.setOnClickListener(null);
    view2131362702 = null;
    view2131362703.setOnClickListener(null);
    view2131362703 = null;
    view2131362704.setOnClickListener(null);
    view2131362704 = null;
  }
}
