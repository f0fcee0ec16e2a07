/*
 * Holds a promotion's title, image URL and content text, exposed only through getters.
 */
package com.renlerix.drinker.net.bean;

public class PromotionDetail {
    private String content;
    private String imgUrl;
    private String title;

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }
}
