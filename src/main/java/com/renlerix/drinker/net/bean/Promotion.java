/*
 * Holds one promotion entry: an id, an image URL, a title and a numeric status code, read through
 * getters.
 */
package com.renlerix.drinker.net.bean;

public class Promotion {
    private int id;
    private String imgUrl;
    private int status;
    private String title;

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }
}
