/*
 * Holds a user's profile and account figures: a nickname, a portrait URI, a user number, a level
 * name, a numeric user type, the balance as a double and the integral as an int. The same balance
 * and integral pair appears on its own in WalletDetail.
 */
package com.renlerix.drinker.net.bean;

public class UserDetail {
    private double balance;
    private int integral;
    private String levelName;
    private String nickname;
    private String portraitUri;
    private String userNo;
    private int userType;

    public double getBalance() {
        return balance;
    }

    public int getIntegral() {
        return integral;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public String getUserNo() {
        return userNo;
    }

    public int getUserType() {
        return userType;
    }
}
