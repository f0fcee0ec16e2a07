/*
 * Popup anchored at the bottom that offers day, month and year choices from the popup_statis_type
 * layout. The constructor inflates the layout through the base class, then initView wires each
 * option to close the popup and report its code to the listener.
 */
package com.renlerix.drinker.view.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.renlerix.drinker.R;

import razerdp.basepopup.BasePopupWindow;

public class StatisPopup extends BasePopupWindow {

    private Context mContext;
    /**
     * Called without a null check, so a listener has to be passed to the constructor.
     */
    private OnSelectListener mOnSelectListener;
    private TextView tvDay;
    private TextView tvMonth;
    private TextView tvYear;

    // 在抽象方法onCreateContentView()中填充我们的布局
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_statis_type);
    }

    public StatisPopup(Context context, OnSelectListener onSelectListener) {
        super(context);
        this.mOnSelectListener = onSelectListener;
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    private void initView() {
        tvDay = findViewById(R.id.tv_day);
        tvMonth = findViewById(R.id.tv_month);
        tvYear = findViewById(R.id.tv_year);

        // The codes are 1 for day, 2 for month and 3 for year. The popup is dismissed before the
        // listener runs.
        tvDay.setOnClickListener(view -> {
            dismiss();
            mOnSelectListener.onUpDpwnSelected(1);
        });
        tvMonth.setOnClickListener(view -> {
            dismiss();
            mOnSelectListener.onUpDpwnSelected(2);
        });
        tvYear.setOnClickListener(view -> {
            dismiss();
            mOnSelectListener.onUpDpwnSelected(3);
        });
    }


    public interface OnSelectListener {

        void onUpDpwnSelected(int type);
    }
}
