// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): a View that keeps its BarData and axes and draws the bars plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Unlike MPAndroidChart's BarChart, this stub handles no touch, so it has no zoom, drag or
 * highlight. It also never draws the right axis or any grid lines, although MPAndroidChart draws
 * both by default.
 */
public class BarChart extends View {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description mDescription = new Description();
    private BarData mData;
    private int mMaxVisibleCount = 100;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setData(BarData data) {
        mData = data;
    }

    public BarData getData() {
        return mData;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    /** Value labels are drawn only while the chart has fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /**
     * Ignored here, since this stub never fills a grid background. MPAndroidChart paints one when
     * this is enabled.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    /**
     * Ignored here, since this stub has no touch handling and so no y scaling to switch off.
     * MPAndroidChart pinch-zooms the y axis unless this is disabled.
     */
    public void setScaleYEnabled(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            return;
        }
        float dp = getResources().getDisplayMetrics().density;
        float barWidth = mData.getBarWidth();
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0;
        for (BarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
        }
        float xMin = mXAxis.getAxisMinimum() != null ? mXAxis.getAxisMinimum() : minX - barWidth / 2;
        float xMax = maxX + barWidth / 2;
        float yMin = mAxisLeft.getAxisMinimum() != null ? mAxisLeft.getAxisMinimum() : 0;
        float yMax = maxY > yMin ? (float) Math.ceil(yMin + (maxY - yMin) * 1.1f) : yMin + 1;

        float textSize = 10 * dp;
        mPaint.setTextSize(textSize);
        String yMaxLabel = String.valueOf(Math.round(yMax));
        float left = mAxisLeft.isEnabled() ? mPaint.measureText(yMaxLabel) + 6 * dp : 8 * dp;
        float right = getWidth() - 8 * dp;
        float top = mData.getValueTextSize() * dp + 6 * dp;
        float bottom = getHeight() - 2 * textSize - 12 * dp;
        float sx = (right - left) / (xMax - xMin);
        float sy = (bottom - top) / (yMax - yMin);

        // axes
        mPaint.setColor(Color.GRAY);
        canvas.drawLine(left, bottom, right, bottom, mPaint);
        if (mAxisLeft.isEnabled()) {
            canvas.drawLine(left, top, left, bottom, mPaint);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(yMaxLabel, left - 3 * dp, top + textSize / 2, mPaint);
            canvas.drawText(String.valueOf(Math.round(yMin)), left - 3 * dp, bottom, mPaint);
        }

        // bars and their value labels
        boolean drawValues = mData.getEntryCount() < mMaxVisibleCount;
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (BarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                float cx = left + (e.getX() - xMin) * sx;
                float barTop = bottom - (e.getY() - yMin) * sy;
                mPaint.setColor(set.getColor());
                canvas.drawRect(cx - barWidth / 2 * sx, barTop, cx + barWidth / 2 * sx, bottom, mPaint);
                if (drawValues) {
                    mPaint.setColor(Color.DKGRAY);
                    mPaint.setTextSize(mData.getValueTextSize() * dp);
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), cx, barTop - 3 * dp, mPaint);
                    mPaint.setTextSize(textSize);
                }
            }
        }

        // x labels at whole values, about the axis label count of them
        mPaint.setColor(Color.DKGRAY);
        int step = Math.max(1, Math.round((xMax - xMin) / mXAxis.getLabelCount()));
        for (int x = (int) Math.ceil(xMin); x <= xMax; x += step) {
            canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(x), left + (x - xMin) * sx, bottom + textSize + 3 * dp, mPaint);
        }

        // legend at the bottom left, description at the bottom right
        float baseline = getHeight() - 4 * dp;
        float x = left;
        mPaint.setTextAlign(Paint.Align.LEFT);
        for (BarDataSet set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            canvas.drawRect(x, baseline - textSize * 0.8f, x + textSize * 0.8f, baseline, mPaint);
            mPaint.setColor(Color.DKGRAY);
            canvas.drawText(set.getLabel(), x + textSize, baseline, mPaint);
            x += textSize * 2 + mPaint.measureText(set.getLabel());
        }
        if (!mDescription.getText().isEmpty()) {
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), right, baseline, mPaint);
        }
    }
}
