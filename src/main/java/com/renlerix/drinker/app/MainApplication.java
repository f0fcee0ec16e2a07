/*
 * Keeps a static reference to the running application, set in onCreate, so code without a Context
 * can reach it and its shared position fields. It also starts the utility and push libraries with
 * this context.
 */
package com.renlerix.drinker.app;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.Utils;

public class MainApplication extends Application {
    private static MainApplication sInstance;

    // The bartender's last known position, kept current by MapService.
    public double lat;
    public double lon;

    public static MainApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Utils.init(this);
        JPushInterface.init(this);
    }
}
