/*
 * Wraps the platform Dialog without adding content or behaviour; its constructor and onCreate only
 * defer to the superclass.
 */
package com.renlerix.drinker.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class CouponDialog extends Dialog {

    public CouponDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
