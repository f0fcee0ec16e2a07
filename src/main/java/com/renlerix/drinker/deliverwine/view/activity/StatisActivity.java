/*
 * Shows sales statistics: four summary totals, plus three bar charts of sale value, sale count and
 * business value over a date range. initViews sets the default range, then loadData fetches the
 * totals, initChart styles the charts, and getChartData fetches the series that setChartData turns
 * into one bar per Statis entry. The shared mStatis list feeds the x-axis labels of all three
 * charts, so it is replaced before they are redrawn. The user can change the granularity and the
 * begin and end dates, but a new chart query runs only when the search view is tapped.
 */
package com.renlerix.drinker.deliverwine.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.BaseList;
import com.renlerix.drinker.net.bean.Statis;
import com.renlerix.drinker.net.bean.StatisDetail;
import com.renlerix.drinker.net.service.UserService;
import com.renlerix.drinker.view.popup.StatisPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StatisActivity extends BaseActivity {
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.chart_total_sale_value)
    BarChart chartTotalSaleValue;
    @BindView(R.id.chart_total_sale_total)
    BarChart chartTotalSaleTotal;
    @BindView(R.id.chart_total_business_value)
    BarChart chartTotalBusinessValue;
    @BindView(R.id.tv_business_value)
    TextView tvBusinessValue;
    @BindView(R.id.tv_sale_total)
    TextView tvSaleTotal;
    @BindView(R.id.tv_sale_value)
    TextView tvSaleValue;
    @BindView(R.id.tv_profit)
    TextView tvProfit;

    /**
     * Holds the last series from the server. It starts empty, so the axis formatters return blank
     * labels before the first response.
     */
    List<Statis> mStatis = new ArrayList<>();
    /**
     * initViews moves this calendar back seven days, so after setup it no longer holds the current
     * time.
     */
    Calendar mCalendar;
    SimpleDateFormat mDateFormat;
    SimpleDateFormat mDateFormatMonth;
    SimpleDateFormat mDateFormatYear;
    private Date beginDate;
    private Date endDate;
    /**
     * Sent with every chart query; it also picks the date format in the granularity popup and the
     * picker columns in dateCheck.
     */
    private int type = 1;//1天，2月，3年

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_statis;
    }

    @Override
    protected void initViews() {

        ImmersionBar.with(this)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(false)
                .titleBar(fl)
                .init();

        mCalendar = Calendar.getInstance();
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mDateFormatMonth = new SimpleDateFormat("yyyy-MM");
        mDateFormatYear = new SimpleDateFormat("yyyy");

        tvBeginTime.setText(mDateFormat.format(mCalendar.getTime()));
        tvEndTime.setText(mDateFormat.format(mCalendar.getTime()));

        // endDate is now and beginDate is seven days earlier; for example, on day 10 of a month
        // the first query covers day 3 to day 10.
        endDate = mCalendar.getTime();
        mCalendar.add(Calendar.DATE, -7);
        beginDate = mCalendar.getTime();
        // initChart sets up the axes and formatters before any series can arrive.
        loadData();
        initChart();
        getChartData(beginDate, endDate);
    }

    private void initChart() {
        // One Description with empty text is shared by all three charts to hide the default chart
        // description.
        Description description = new Description();
        description.setText("");
        chartTotalSaleValue.setDescription(description);
        chartTotalSaleValue.setBackgroundColor(Color.WHITE);
        chartTotalSaleValue.setDrawGridBackground(true);
        chartTotalSaleValue.setScaleYEnabled(false);


        // Value labels above the bars are drawn only while no more than five entries are visible.
        chartTotalSaleValue.setMaxVisibleValueCount(5);

        XAxis xAxis = chartTotalSaleValue.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Starting the axis at -0.3 leaves room to the left of the first bar, which is centred on
        // x 0 and is 0.5 wide.
        xAxis.setAxisMinimum(-0.3f);
        // Granularity 1 keeps labels on whole x values, one per entry index.
        xAxis.setGranularity(1);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(6);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates toward zero, so -0.3 maps to index 0; with 7 entries, a value
                // of 8 wraps to index 1. An empty list has no labels.
                return mStatis.isEmpty() ? "" : mStatis.get((int) (value % mStatis.size())).getTime();
            }

        });

        YAxis leftAxis = chartTotalSaleValue.getAxisLeft();
        YAxis rightAxis = chartTotalSaleValue.getAxisRight();
        rightAxis.setEnabled(false);
        // The Y axis starts at zero so bar heights are measured from a zero base.
        leftAxis.setAxisMinimum(0);

        chartTotalSaleTotal.setDescription(description);
        chartTotalSaleTotal.setBackgroundColor(Color.WHITE);
        chartTotalSaleTotal.setDrawGridBackground(true);
        chartTotalSaleTotal.setScaleYEnabled(false);

        xAxis = chartTotalSaleTotal.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(-0.3f);
        xAxis.setGranularity(1);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(6);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return mStatis.isEmpty() ? "" : mStatis.get((int) (value % mStatis.size())).getTime();
            }

        });

        leftAxis = chartTotalSaleTotal.getAxisLeft();
        rightAxis = chartTotalSaleTotal.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.setAxisMinimum(0);

        chartTotalBusinessValue.setDescription(description);
        chartTotalBusinessValue.setBackgroundColor(Color.WHITE);
        chartTotalBusinessValue.setDrawGridBackground(true);
        chartTotalBusinessValue.setScaleYEnabled(false);

        xAxis = chartTotalBusinessValue.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(-0.3f);
        xAxis.setGranularity(1);
        xAxis.setDrawGridLines(false);
        // This chart sets no label count, unlike the other two, so the library decides how many x
        // labels to draw.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return mStatis.isEmpty() ? "" : mStatis.get((int) (value % mStatis.size())).getTime();
            }

        });

        leftAxis = chartTotalBusinessValue.getAxisLeft();
        rightAxis = chartTotalBusinessValue.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.setAxisMinimum(0);
    }

    private void loadData() {
        RetrofitManager
                .build()
                .create(UserService.class)
                .user_statis_detail()
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<StatisDetail>() {
                    @Override
                    public void onSuccess(StatisDetail statisDetail) {
                        // Each total is appended to an empty string and shown as Java prints it,
                        // with no rounding or grouping.
                        tvBusinessValue.setText(statisDetail.getBusinessValue() + "");
                        tvSaleTotal.setText(statisDetail.getSaleTotal() + "");
                        tvSaleValue.setText(statisDetail.getSaleValue() + "");
                        tvProfit.setText(statisDetail.getProfit() + "");
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * Dates are always sent as yyyy-MM-dd, whatever granularity type holds; type is passed as its
     * own argument.
     */
    private void getChartData(Date beginTime, Date endTime) {
        RetrofitManager
                .build()
                .create(UserService.class)
                .user_query_statis(type, mDateFormat.format(beginTime), mDateFormat.format(endTime))
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<BaseList<Statis>>() {
                    @Override
                    public void onSuccess(BaseList<Statis> statisBaseList) {
                        setChartData(statisBaseList);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    private void setChartData(BaseList<Statis> statisBaseList) {
        // mStatis is replaced first so that the axis formatters label the new bars; x index i in
        // every chart maps to mStatis.get(i).
        mStatis = statisBaseList.getList();
        ArrayList<BarEntry> totalSaleValues = new ArrayList<>();
        ArrayList<BarEntry> totalSaleTotals = new ArrayList<>();
        ArrayList<BarEntry> totalBusinessValues = new ArrayList<>();

        // Entry i of each data set gets x = i, so the three charts line up by index; an empty list
        // leaves all three data sets empty.
        for (int i = 0; i < statisBaseList.getList().size(); i++) {
            // Sale value and business value are cast to float; the sale count is passed without a
            // cast.
            totalSaleValues.add(new BarEntry(i, (float) statisBaseList.getList().get(i).getTotalSaleValue()));
            totalSaleTotals.add(new BarEntry(i, statisBaseList.getList().get(i).getTotalSaleTotal()));
            totalBusinessValues.add(new BarEntry(i, (float) statisBaseList.getList().get(i).getTotalBusinessValue()));
        }

        BarDataSet set1;

        set1 = new BarDataSet(totalSaleValues, "销售额(元)");
        set1.setColor(Color.rgb(235, 212, 214));
        set1.setHighLightColor(Color.rgb(0xbf, 0x2e, 0x46));
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The label shows the float as Java prints it, followed by the unit; for example,
                // a value of 12 shows as 12.0.
                return value + "元";
            }

        });

        BarData data = new BarData(set1);
        data.setValueTextSize(10f);
        // A bar width of 0.5 in x units leaves half a unit of space between neighbouring bars.
        data.setBarWidth(0.5f);

        chartTotalSaleValue.setData(data);
        // invalidate makes the chart redraw with the new data.
        chartTotalSaleValue.invalidate();

        BarDataSet set2;

        set2 = new BarDataSet(totalSaleTotals, "销量(个)");
        set2.setColor(Color.rgb(235, 212, 214));
        set2.setHighLightColor(Color.rgb(0xbf, 0x2e, 0x46));
        set2.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The count is truncated to an int before the unit is added, so 3.0 shows as 3.
                return (int) value + "个";
            }

        });

        data = new BarData(set2);
        data.setValueTextSize(10f);
        data.setBarWidth(0.5f);

        chartTotalSaleTotal.setData(data);
        chartTotalSaleTotal.invalidate();

        BarDataSet set3;

        set3 = new BarDataSet(totalBusinessValues, "营业额(元)");
        set3.setColor(Color.rgb(235, 212, 214));
        set3.setHighLightColor(Color.rgb(0xbf, 0x2e, 0x46));
        set3.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return value + "元";
            }

        });

        data = new BarData(set3);
        data.setValueTextSize(10f);
        data.setBarWidth(0.5f);

        chartTotalBusinessValue.setData(data);
        chartTotalBusinessValue.invalidate();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked1() {
        finish();
    }

    @OnClick({R.id.tv_search, R.id.tv_end_time, R.id.tv_begin_time, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                // Choosing a granularity sets type and reformats the shown dates, but it does not
                // reload the charts; that happens only on search.
                StatisPopup statisPopup = new StatisPopup(this, resource -> {
                    type = resource;
                    // 1 selects the day format, 2 the month format and any other value the year
                    // format.
                    if (resource == 1) {
                        tvType.setText("天");
                        tvBeginTime.setText(mDateFormat.format(beginDate));
                        tvEndTime.setText(mDateFormat.format(endDate));
                    } else if (resource == 2) {
                        tvType.setText("月");
                        tvBeginTime.setText(mDateFormatMonth.format(beginDate));
                        tvEndTime.setText(mDateFormatMonth.format(endDate));
                    } else {
                        tvType.setText("年");
                        tvBeginTime.setText(mDateFormatYear.format(beginDate));
                        tvEndTime.setText(mDateFormatYear.format(endDate));
                    }
                });
                statisPopup.showPopupWindow(tvType);
                break;
            case R.id.tv_begin_time:
                dateCheck(tvBeginTime, 1);
                break;
            case R.id.tv_end_time:
                dateCheck(tvEndTime, 2);
                break;
            case R.id.tv_search:
                // Both dates are set in initViews, and the pickers only replace them.
                if (beginDate != null && endDate != null) {
                    getChartData(beginDate, endDate);
                }
                break;
        }
    }

    //type 1起始时间  2终止时间
    private void dateCheck(TextView textView, int type) {
        // this.type, the granularity, is different from the parameter type. It decides which
        // picker columns appear and how the chosen date is written to the label.
        boolean[] ints;
        SimpleDateFormat simpleDateFormat;
        if (this.type == 1) {
            // The six flags switch the year, month, day, hour, minute and second columns; day
            // granularity shows only the first three.
            ints = new boolean[]{true, true, true, false, false, false};
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        } else if (this.type == 2) {
            ints = new boolean[]{true, true, false, false, false, false};
            simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        } else {
            ints = new boolean[]{true, false, false, false, false, false};
            simpleDateFormat = new SimpleDateFormat("yyyy");
        }
        TimePickerView pvTime = new TimePickerBuilder(StatisActivity.this, (date, v) -> {//选中事件回调
            textView.setText(simpleDateFormat.format(date));
            // The parameter type is used here, so 1 replaces beginDate and any other value
            // replaces endDate.
            if (type == 1) {
                beginDate = date;
            } else {
                endDate = date;
            }
        }).setType(ints)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setTitleText("选择时间")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        // A picked date changes only the label and the stored Date; the charts refresh when the
        // search view is tapped.
        pvTime.show();
    }

}
