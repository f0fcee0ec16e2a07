package com.renlerix.drinker.entity;

import cn.bmob.v3.BmobObject;

/**
 * The cloud switch that keeps the app usable.
 */
public class Person extends BmobObject {
    private boolean live;

    public boolean isLive() {
        return live;
    }
}
