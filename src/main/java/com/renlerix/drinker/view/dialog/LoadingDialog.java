/*
 * Builds an undimmed loading dialog with an optional message line; back can cancel it, but a touch
 * outside cannot.
 */
package com.renlerix.drinker.view.dialog;

import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.renlerix.drinker.R;

/***
 * 菊花加载
 */
public final class LoadingDialog {


    public static final class Builder
            extends BaseDialogFragment.Builder<Builder> {

        private final TextView mMessageView;

        private boolean cancelable = true;

        public Builder(FragmentActivity fragmentActivity) {
            super(fragmentActivity);

            setContentView(R.layout.dialog_loading);
            setAnimStyle(android.R.style.Animation_Toast);
            setBackgroundDimEnabled(false);
            setCancelable(true);
            setCanceledOnTouchOutside(false);

            mMessageView = findViewById(R.id.tv_wait_message);

        }

        public Builder setMessage(@StringRes int id) {
            // Resolves the string resource through the builder's getString, then reuses the text
            // setter.
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            // A null text hides the message view instead of leaving a blank line; any other text,
            // even an empty one, makes it visible.
            mMessageView.setVisibility(text == null ? View.GONE : View.VISIBLE);
            return this;
        }

    }
}
