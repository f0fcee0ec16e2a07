package com.renlerix.drinker.net.bean;

/**
 * One follower entry: nickname, avatar URI and creation time as text, with getters only.
 */
public class Fans {
    private String createTime;
    private String nickname;
    private String portraitUri;

    public String getCreateTime() {
        return createTime;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortraitUri() {
        return portraitUri;
    }
}
