/*
 * Holds four invite values, each behind a plain getter and setter: an int count, a String code, an
 * int points total and a double profit total. The Javadoc lists the matching keys.
 */
package com.renlerix.drinker.net.bean;

public class InviterInfo {
    /**
     * inviterCount : 0
     * inviterCode : string
     * totalIntegral : 0
     * totalProfit : 0
     */

    private int inviterCount;
    private String inviterCode;
    /**
     * totalIntegral is an int while totalProfit is a double, so only the profit can keep
     * fractional amounts such as 12.5.
     */
    private int totalIntegral;
    private double totalProfit;

    public int getInviterCount() {
        return inviterCount;
    }

    public void setInviterCount(int inviterCount) {
        this.inviterCount = inviterCount;
    }

    public String getInviterCode() {
        return inviterCode;
    }

    public void setInviterCode(String inviterCode) {
        this.inviterCode = inviterCode;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public double getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(double totalProfit) {
        this.totalProfit = totalProfit;
    }
}
