/*
 * One money record: amount, creation time text, explanation and an int inOrOut flag;
 * BalanceDetailList reuses it as its list row.
 */
package com.renlerix.drinker.net.bean;

public class BalanceInvite {
    private double amount;
    private String createTime;
    private String explain;
    private int inOrOut;

    public double getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExplain() {
        return explain;
    }

    public int getInOrOut() {
        return inOrOut;
    }
}
