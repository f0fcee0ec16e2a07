/*
 * Base for fragments. onCreateView inflates getContentView without attaching it to the container,
 * binds ButterKnife to that view, and calls initViews before returning it, so bound fields are
 * ready in initViews. It offers the same toast and lazily built, reused loading dialog as
 * BaseActivity.
 */
package com.renlerix.drinker.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.renlerix.drinker.request.Api;
import com.renlerix.drinker.view.dialog.BaseDialog;
import com.renlerix.drinker.view.dialog.LoadingDialog;

public abstract class BaseFragment extends Fragment {
    protected Api mApi;
    protected Gson mGson = new Gson();
    private BaseDialog mLoadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentView(), container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    protected abstract int getContentView();

    protected abstract void initViews();

    public void initImmersionBar() {
    }

    public void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        if (mLoadingDialog == null) {
            // Built from getActivity(), so showLoading should only be called while the fragment is
            // attached.
            mLoadingDialog = new LoadingDialog.Builder(getActivity()).create();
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
}
