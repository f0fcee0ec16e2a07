// Stand-in for ImmersionBar 3.x (support build): applies the status bar colour and icon shade; the bar stays opaque.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;

public class ImmersionBar {
    private final Activity mActivity;
    private Integer mColor;
    private boolean mDarkFont;
    private View mTitleBar;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(@NonNull Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(@NonNull Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar statusBarColor(@ColorRes int statusBarColor) {
        mColor = ContextCompat.getColor(mActivity, statusBarColor);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mDarkFont = isDarkFont;
        return this;
    }

    /** Without an explicit colour, the status bar takes the title bar's background colour. */
    public ImmersionBar titleBar(@IdRes int viewId) {
        return titleBar(mActivity.findViewById(viewId));
    }

    public ImmersionBar titleBar(View view) {
        mTitleBar = view;
        return this;
    }

    // With an opaque status bar the content already sits below it, so these change nothing.
    public ImmersionBar fitsSystemWindows(boolean fits) {
        return this;
    }

    public ImmersionBar autoDarkModeEnable(boolean isEnable) {
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        if (mColor == null && mTitleBar != null && mTitleBar.getBackground() instanceof ColorDrawable) {
            mColor = ((ColorDrawable) mTitleBar.getBackground()).getColor();
        }
        if (mColor != null) {
            window.setStatusBarColor(mColor);
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(mDarkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
