/*
 * Popup anchored at the bottom with all, up and down radio options that preselects the caller's
 * current choice and reports a new one. The constructor stores the listener and checkId, then
 * initView checks the matching button and only afterwards attaches the change listener, so the
 * preselection itself is not reported. The codes passed in and out are the same (0 all, 1 up, 2
 * down), so a caller can pass back the last value it received.
 */
package com.renlerix.drinker.view.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.renlerix.drinker.R;

import razerdp.basepopup.BasePopupWindow;

public class UpDownPopup extends BasePopupWindow {

    public RadioButton rbUp, rbDown, rbAll;
    // 在抽象方法onCreateContentView()中填充我们的布局
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_wine_up_down);
    }
    private OnSelectListener mOnSelectListener;
    private Context mContext;
    private RadioGroup mRadioGroup;
    /**
     * Code of the option to preselect; the constructor overwrites this default. Values other than
     * 0, 1 or 2 leave every button unchecked.
     */
    private int checkId = 0;

    public UpDownPopup(Context context, int checkId, OnSelectListener onSelectListener) {
        super(context);
        this.mOnSelectListener = onSelectListener;
        setAlignBackground(true);
        setPopupGravity(Gravity.BOTTOM);
        this.checkId = checkId;
        initView();
    }

    private void initView() {
        mRadioGroup = findViewById(R.id.rg_up_down);
        rbAll = findViewById(R.id.rb_all);
        rbUp = findViewById(R.id.rb_up);
        rbDown = findViewById(R.id.rb_down);

        switch (checkId) {
            case 0:
                rbAll.setChecked(true);
                break;
            case 1:
                rbUp.setChecked(true);
                break;
            case 2:
                rbDown.setChecked(true);
                break;
        }
        // Fires only when the checked button changes, so tapping the option that is already
        // checked neither reports nor dismisses. The listener may be null; the popup still closes.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_up:
                    if (mOnSelectListener != null) {
                        mOnSelectListener.onUpDpwnSelected(1);
                    }
                    dismiss(true);
                    break;
                case R.id.rb_down:
                    if (mOnSelectListener != null) {
                        mOnSelectListener.onUpDpwnSelected(2);
                    }
                    dismiss(true);
                    break;
                case R.id.rb_all:
                    if (mOnSelectListener != null) {
                        mOnSelectListener.onUpDpwnSelected(0);
                    }
                    dismiss(true);
                    break;
            }
        });
    }

    public interface OnSelectListener {

        void onUpDpwnSelected(int type);
    }
}
