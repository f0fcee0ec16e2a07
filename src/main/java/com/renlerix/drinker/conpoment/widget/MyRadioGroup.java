/*
 * Collects every RadioButton in each added child, including those inside nested layouts, and gives
 * each a shared checked-change handler. When one button becomes checked, the handler unchecks all
 * the others and calls the listener stored here. That listener is kept in this class and not
 * passed on to RadioGroup.
 */
package com.renlerix.drinker.conpoment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RadioGroup whose RadioButtons may sit inside nested layouts: checking one unchecks the others
 * and reports (group, checkedId).
 */
public class MyRadioGroup extends RadioGroup {
    private final List<RadioButton> mButtons = new ArrayList<>();
    private OnCheckedChangeListener mListener;

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Only views already inside the child when it is added are collected; buttons added later
        // inside a nested layout are not tracked.
        collect(child);
    }

    private void collect(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            mButtons.add(button);
            button.setOnCheckedChangeListener(this::onButtonChecked);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i));
            }
        }
    }

    private void onButtonChecked(CompoundButton checked, boolean isChecked) {
        // Unchecking the other buttons fires this handler again with isChecked false, which
        // returns here, so the calls do not loop.
        if (!isChecked) {
            return;
        }
        for (RadioButton button : mButtons) {
            if (button != checked) {
                button.setChecked(false);
            }
        }
        if (mListener != null) {
            mListener.onCheckedChanged(this, checked.getId());
        }
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }
}
