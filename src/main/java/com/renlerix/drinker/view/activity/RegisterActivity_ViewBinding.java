/*
 * Binds RegisterActivity's form fields to views found under a root view. It attaches debounced
 * click listeners to four views: the register button, the auth-code label, the back image and the
 * agreement link. All four clicks go to the activity's onViewClicked(View), which chooses the
 * action by view id. unbind() nulls the seven fields and detaches the four listeners, and it
 * throws if it is called twice.
 */
package com.renlerix.drinker.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.drinker.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    /**
     * These four references let unbind() remove listeners, including those on iv_back and tv_info,
     * which have no field in the activity.
     */
    private View view2131361900;
    private View view2131361856;
    private View view2131362105;
    private View view2131362620;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the window's decor view as the root, so it must be called after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
        target.mEtPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'mEtPass'", EditText.class);
        target.mEtAgainPass = Utils.findRequiredViewAsType(source, R.id.et_again_pass, "field 'mEtAgainPass'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onViewClicked'");
        target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
        view2131361900 = view;
        // The clicked view is passed through so that onViewClicked(View) can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
        // auth_code is both a field and a click target, because the countdown timer changes its
        // text and clickability.
        view = Utils.findRequiredView(source, R.id.auth_code, "field 'authCode' and method 'onViewClicked'");
        target.authCode = Utils.castView(view, R.id.auth_code, "field 'authCode'", TextView.class);
        view2131361856 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
        // iv_back is only given a listener and is not stored in an activity field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131362105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_info is likewise listener-only; its click opens the agreement page.
        view = Utils.findRequiredView(source, R.id.tv_info, "method 'onViewClicked'");
        view2131362620 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // Throws on a second call, because the target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtAccount = null;
        target.mEtPass = null;
        target.mEtAgainPass = null;
        target.mBtnRegister = null;
        target.etVerify = null;
        target.authCode = null;
        target.cb = null;

        // The listeners are cleared in the same order they were set, and each reference is then
        // dropped.
        view2131361900.setOnClickListener(null);
        view2131361900 = null;
        view2131361856.setOnClickListener(null);
        view2131361856 = null;
        view2131362105.setOnClickListener(null);
        view2131362105 = null;
        view2131362620.setOnClickListener(null);
        view2131362620 = null;
    }
}
