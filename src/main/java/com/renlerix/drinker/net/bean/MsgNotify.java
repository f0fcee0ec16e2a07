/*
 * One message category row with id, name, icon URL and an int count, with getters only.
 */
package com.renlerix.drinker.net.bean;

public class MsgNotify {
    private int count;
    private int id;
    private String imgUrl;
    private String name;

    public int getCount() {
        return count;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }
}
