package com.renlerix.drinker.view.dialog;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

public class BaseDialogFragment extends DialogFragment {

    /**
     * Builder of the app's dialogs that are built on an activity; see BaseDialog.Builder.
     */
    public static class Builder<B extends Builder> extends BaseDialog.Builder<B> {

        public Builder(FragmentActivity activity) {
            super(activity);
        }
    }
}
