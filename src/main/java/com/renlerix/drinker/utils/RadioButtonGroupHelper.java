/*
 * Every button gets the same internal check listener. On a check, it clears the other buttons and
 * then tells the outside listener, and mNotifying is raised only around that outside call.
 */
package com.renlerix.drinker.utils;

import android.widget.CompoundButton;
import android.widget.RadioButton;

/**
 * Makes loose RadioButtons act as one group. A listener that re-checks or clears buttons while
 * being told of a change is not told again.
 */
public class RadioButtonGroupHelper {
    private final RadioButton[] mButtons;
    private OnCheckedChangeListener mListener;
    private boolean mNotifying;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CompoundButton button, int checkedId);
    }

    public RadioButtonGroupHelper(RadioButton... buttons) {
        mButtons = buttons;
        for (RadioButton button : buttons) {
            button.setOnCheckedChangeListener(this::onButtonChecked);
        }
    }

    private void onButtonChecked(CompoundButton checked, boolean isChecked) {
        // Unchecks made by the loop below, and by clearCheck, arrive with isChecked false and stop
        // here, so clearing never notifies. A check made from inside the listener also stops here:
        // it neither clears the other buttons nor notifies again.
        if (!isChecked || mNotifying) {
            return;
        }
        for (RadioButton button : mButtons) {
            if (button != checked) {
                button.setChecked(false);
            }
        }
        if (mListener != null) {
            mNotifying = true;
            mListener.onCheckedChanged(checked, checked.getId());
            mNotifying = false;
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    public void clearCheck() {
        for (RadioButton button : mButtons) {
            button.setChecked(false);
        }
    }
}
