/*
 * Common base for screens. onCreate registers the activity with ActivityCollector, sets the layout
 * from getContentView, binds annotated views with ButterKnife, then calls initViews, so subclasses
 * can use bound fields there. A loading dialog is built lazily and reused. Permission answers are
 * handed to PermissionHelper, and onDestroy removes the activity from the collector.
 */
package com.renlerix.drinker.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.renlerix.drinker.conpoment.utils.ActivityCollector;
import com.renlerix.drinker.conpoment.utils.PermissionHelper;
import com.renlerix.drinker.request.Api;
import com.renlerix.drinker.view.dialog.BaseDialog;
import com.renlerix.drinker.view.dialog.LoadingDialog;

public abstract class BaseActivity extends AppCompatActivity {
    protected Api mApi;
    protected Gson mGson = new Gson();
    private BaseDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering first makes this activity the newest one in the list, so PermissionHelper
        // can already find it during initViews.
        ActivityCollector.addActivity(this);
        setContentView(getContentView());
        ButterKnife.bind(this);
        initViews();
    }

    protected abstract int getContentView();

    protected abstract void initViews();

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        // Built on first use and kept, so repeated showLoading calls never stack dialogs; the
        // isShowing check makes a second call do nothing.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog.Builder(this).create();
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void startAcvityWithNoData(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }
}
