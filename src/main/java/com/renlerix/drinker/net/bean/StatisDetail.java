/*
 * Holds one user's figures keyed by userId. Amounts such as business value, profit, level profit,
 * sale value and total purchase are doubles, counts such as praise, sale total and total number
 * are ints, and score is a double. Every value has an unvalidated getter and setter, and none is
 * derived from another.
 */
package com.renlerix.drinker.net.bean;

public class StatisDetail {
    /**
     * businessValue : 0
     * levelProfit : 0
     * praise : 0
     * profit : 0
     * saleTotal : 0
     * saleValue : 0
     * score : 0
     * totalNum : 0
     * totalPurchase : 0
     * userId : 0
     */

    private double businessValue;
    /**
     * profit and levelProfit are separate stored values; neither is summed into the other.
     */
    private double levelProfit;
    private int praise;
    private double profit;
    /**
     * saleTotal and totalNum are separate counts; nothing here keeps them in step.
     */
    private int saleTotal;
    private double saleValue;
    /**
     * A double here, unlike the float scores in CommentInfo, so copying it into one of those needs
     * an explicit narrowing cast.
     */
    private double score;
    private int totalNum;
    private double totalPurchase;
    /**
     * An int, so ids are limited to at most 2147483647.
     */
    private int userId;

    public double getBusinessValue() {
        return businessValue;
    }

    public void setBusinessValue(double businessValue) {
        this.businessValue = businessValue;
    }

    public double getLevelProfit() {
        return levelProfit;
    }

    public void setLevelProfit(double levelProfit) {
        this.levelProfit = levelProfit;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public int getSaleTotal() {
        return saleTotal;
    }

    public void setSaleTotal(int saleTotal) {
        this.saleTotal = saleTotal;
    }

    public double getSaleValue() {
        return saleValue;
    }

    public void setSaleValue(double saleValue) {
        this.saleValue = saleValue;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Returns the stored value unchanged; it is not checked against saleValue or businessValue.
     */
    public double getTotalPurchase() {
        return totalPurchase;
    }

    public void setTotalPurchase(double totalPurchase) {
        this.totalPurchase = totalPurchase;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
