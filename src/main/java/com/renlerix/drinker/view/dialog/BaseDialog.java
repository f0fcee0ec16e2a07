/*
 * A title-less AppCompatDialog and a fluent Builder that gathers a content view and window
 * options, then makes the dialog in create(). The setters return the builder cast to B, so a
 * subclass such as MessageDialog.Builder can chain its own methods too. setText,
 * setOnClickListener and findViewById act on the content view, so setContentView must be called
 * before them.
 */
package com.renlerix.drinker.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renlerix.drinker.R;

import java.util.ArrayList;
import java.util.List;

public class BaseDialog extends AppCompatDialog {

    public interface OnClickListener {
        void onClick(BaseDialog dialog, View view);
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    public BaseDialog(Context context) {
        super(context);
        // Window features must be requested before any content is set, so this is done in the
        // constructor.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Builds a dialog around one content view. Bottom and right animations also place the dialog
     * at that edge; the window takes the width and height of the content's root layout.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> {
        private final Context mContext;
        /**
         * Each listener here is called, in the order it was added, from the single dismiss
         * listener that create() installs.
         */
        private final List<OnDismissListener> mOnDismissListeners = new ArrayList<>();
        private View mContentView;
        private BaseDialog mDialog;
        private int mAnimStyle;
        /**
         * Zero means the width is taken from the content root's layout params.
         */
        private int mWidth;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        private boolean mBackgroundDimEnabled = true;

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(int layoutId) {
            // Inflating against a throwaway FrameLayout without attaching keeps the root's
            // layout_width and layout_height as LayoutParams, which create() reads to size the
            // window.
            return setContentView(LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            return (B) this;
        }

        public B setAnimStyle(int styleId) {
            mAnimStyle = styleId;
            return (B) this;
        }

        public B setWidth(int width) {
            mWidth = width;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return (B) this;
        }

        public B setBackgroundDimEnabled(boolean enabled) {
            mBackgroundDimEnabled = enabled;
            return (B) this;
        }

        public B setText(int viewId, CharSequence text) {
            ((TextView) findViewById(viewId)).setText(text);
            return (B) this;
        }

        public B setOnClickListener(int viewId, OnClickListener listener) {
            // mDialog is read when the tap happens, so handlers can be added before create(). A
            // tap before create() would pass null.
            findViewById(viewId).setOnClickListener(v -> listener.onClick(mDialog, v));
            return (B) this;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            mOnDismissListeners.add(listener);
            return (B) this;
        }

        public <V extends View> V findViewById(int id) {
            return mContentView.findViewById(id);
        }

        public String getString(int resId) {
            return mContext.getString(resId);
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public BaseDialog create() {
            // A second create() or show() returns the first dialog, so settings made after that
            // are not applied to it.
            if (mDialog != null) {
                return mDialog;
            }
            mDialog = new BaseDialog(mContext);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            // The dialog holds one dismiss listener. This loop reads the list at dismiss time, so
            // listeners added after create() are called as well.
            mDialog.setOnDismissListener(d -> {
                for (OnDismissListener listener : mOnDismissListeners) {
                    listener.onDismiss(mDialog);
                }
            });
            ViewGroup.LayoutParams params = mContentView.getLayoutParams();
            // Width is the non-zero setWidth value, else the content's own layout width, else
            // WRAP_CONTENT. For example, a MessageDialog on a screen 1080 px wide gets 864.
            int width = mWidth != 0 ? mWidth : params != null ? params.width : ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            Window window = mDialog.getWindow();
            // A transparent window background leaves only the content view's own background
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(mAnimStyle);
            window.setLayout(width, height);
            window.setGravity(mAnimStyle == R.style.BottomAnimStyle ? Gravity.BOTTOM
                    : mAnimStyle == R.style.RightAnimStyle ? Gravity.END : Gravity.CENTER);
            if (!mBackgroundDimEnabled) {
                // By default the dialog dims what lies behind it; the flag is cleared only when
                // dimming was turned off.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            return mDialog;
        }

        public BaseDialog show() {
            create().show();
            return mDialog;
        }

        public void dismiss() {
            // Before create() there is no dialog, and nothing happens.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }
}
