// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): builds a dialog with date and/or time spinners per setType.
package com.bigkoo.pickerview.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final Context mContext;
    private final OnTimeSelectListener mListener;
    // year, month, day, hours, minutes, seconds
    private boolean[] mType = {true, true, true, false, false, false};
    private Calendar mDate, mStartDate, mEndDate;
    private String mTitle, mSubmitText, mCancelText;
    private boolean mOutSideCancelable = true;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Only the first five flags are read, so the seconds wheel the library offers is never shown.
     * Any of the three date flags brings the whole date spinner, where the library shows just the
     * chosen wheels.
     */
    public TimePickerBuilder setType(boolean[] type) {
        mType = type;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        mDate = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
        return this;
    }

    public TimePickerBuilder setTitleText(String textContentTitle) {
        mTitle = textContentTitle;
        return this;
    }

    public TimePickerBuilder setSubmitText(String textContentConfirm) {
        mSubmitText = textContentConfirm;
        return this;
    }

    public TimePickerBuilder setCancelText(String textContentCancel) {
        mCancelText = textContentCancel;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        mOutSideCancelable = cancelable;
        return this;
    }

    /**
     * This setter and the ones after it through isDialog ignore their arguments. The library
     * applies these colours, sizes, labels, looping wheels and dialog mode, but this stub always
     * shows a plain AlertDialog.
     */
    public TimePickerBuilder setTitleSize(int textSizeTitle) {
        return this;
    }

    public TimePickerBuilder setTitleColor(int textColorTitle) {
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int bgColorTitle) {
        return this;
    }

    public TimePickerBuilder setSubmitColor(int textColorConfirm) {
        return this;
    }

    public TimePickerBuilder setCancelColor(int textColorCancel) {
        return this;
    }

    public TimePickerBuilder setBgColor(int bgColorWheel) {
        return this;
    }

    public TimePickerBuilder setGravity(int gravity) {
        return this;
    }

    public TimePickerBuilder setLabel(String label_year, String label_month, String label_day,
                                      String label_hours, String label_mins, String label_seconds) {
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        return this;
    }

    public TimePickerView build() {
        Calendar initial = mDate != null ? (Calendar) mDate.clone() : Calendar.getInstance();
        // The Holo theme gives spinner pickers, close to the library's wheels.
        Context themed = new ContextThemeWrapper(mContext, android.R.style.Theme_Holo_Light_Dialog);
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        DatePicker datePicker = null;
        TimePicker timePicker = null;
        if (mType[0] || mType[1] || mType[2]) {
            datePicker = new DatePicker(themed);
            datePicker.setCalendarViewShown(false);
            if (mStartDate != null) {
                datePicker.setMinDate(mStartDate.getTimeInMillis());
            }
            if (mEndDate != null) {
                datePicker.setMaxDate(mEndDate.getTimeInMillis());
            }
            datePicker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
            layout.addView(datePicker);
        }
        if (mType[3] || mType[4]) {
            timePicker = new TimePicker(themed);
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(initial.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(initial.get(Calendar.MINUTE));
            layout.addView(timePicker);
        }
        DatePicker dp = datePicker;
        TimePicker tp = timePicker;
        // Without setSubmitText or setCancelText, AlertDialog shows no button for that text,
        // whereas the library falls back to default labels.
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setView(layout)
                .setNegativeButton(mCancelText, null)
                .setPositiveButton(mSubmitText, (d, which) -> {
                    Calendar picked = (Calendar) initial.clone();
                    if (dp != null) {
                        picked.set(dp.getYear(), dp.getMonth(), dp.getDayOfMonth());
                    }
                    if (tp != null) {
                        picked.set(Calendar.HOUR_OF_DAY, tp.getCurrentHour());
                        picked.set(Calendar.MINUTE, tp.getCurrentMinute());
                    }
                    if (mStartDate != null && picked.before(mStartDate)) {
                        picked = mStartDate;
                    }
                    if (mEndDate != null && picked.after(mEndDate)) {
                        picked = mEndDate;
                    }
                    // The library passes the clicked view as the second argument; this stub always
                    // passes null.
                    mListener.onTimeSelect(picked.getTime(), null);
                })
                .create();
        dialog.setCanceledOnTouchOutside(mOutSideCancelable);
        return new TimePickerView(dialog);
    }
}
