/*
 * Reports the result of an add-to-cart request back on the list screen: both outcomes close the
 * loading indicator, then toast success text or the server's error message.
 */
package com.renlerix.drinker.view.activity;

import com.renlerix.drinker.net.BaseObserver;

class AddToCartObserver extends BaseObserver<String> {
    private final WineListActivity activity;

    AddToCartObserver(WineListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.hideLoading();
        activity.toast("添加购物车成功！");
    }

    @Override
    public void onFail(int code, String errorMsg) {
        activity.hideLoading();
        activity.toast(errorMsg);
    }
}
