/*
 * Builds a confirm dialog entirely in code: a centred message above a row of two equal-width
 * buttons, cancel then confirm. Each button dismisses the dialog and then, if a listener is set,
 * reports the tap with the builder's dialog. The dialog is four fifths of the screen wide.
 */
package com.renlerix.drinker.view.dialog;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

/**
 * Confirm dialog: a message above cancel and confirm, each reported to the OnListener after the
 * dialog closes.
 */
public final class MessageDialog {

    public interface OnListener {
        void onConfirm(BaseDialog dialog);

        void onCancel(BaseDialog dialog);
    }

    public static final class Builder extends BaseDialogFragment.Builder<Builder> {
        private final TextView mMessageView;
        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            // dp2px converts 20 dp to pixels for this device, e.g. 60 px at density 3.
            int padding = SizeUtils.dp2px(20);
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            mMessageView = new TextView(activity);
            mMessageView.setGravity(Gravity.CENTER);
            mMessageView.setTextSize(16);
            mMessageView.setTextColor(Color.BLACK);
            // Top and bottom padding are one and a half times the side padding, so 60 px sides
            // give 90 px.
            mMessageView.setPadding(padding, padding * 3 / 2, padding, padding * 3 / 2);
            root.addView(mMessageView);
            LinearLayout buttons = new LinearLayout(activity);
            root.addView(buttons);
            TextView cancel = button(buttons, "取消", Color.GRAY);
            TextView confirm = button(buttons, "确定", Color.BLACK);
            cancel.setOnClickListener(v -> {
                dismiss();
                // Without a listener, a button only closes the dialog.
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            });
            confirm.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onConfirm(getDialog());
                }
            });
            setContentView(root);
            // root has no layout params, since it was never added to a parent. Without this width
            // the window would fall back to WRAP_CONTENT.
            setWidth(ScreenUtils.getScreenWidth() * 4 / 5);
        }

        private static TextView button(LinearLayout row, String text, int color) {
            TextView view = new TextView(row.getContext());
            view.setText(text);
            view.setTextSize(16);
            view.setTextColor(color);
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, SizeUtils.dp2px(14), 0, SizeUtils.dp2px(14));
            // Width 0 with weight 1 splits the row evenly between the two buttons, whatever their
            // text.
            row.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            return view;
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }
}
