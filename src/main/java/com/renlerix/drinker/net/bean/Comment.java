package com.renlerix.drinker.net.bean;

/**
 * A product review as nested in AlcoholDetail: text, one image URL String, and the reviewer's name
 * and avatar.
 */
public class Comment {
    private String content;
    private String imgUrl;
    private String userAvatar;
    private String userName;

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserName() {
        return userName;
    }
}
