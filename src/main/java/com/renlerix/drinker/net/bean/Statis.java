/*
 * Holds one row of totals tagged by a time string, with three amounts as doubles and a sale count
 * as an int. Each value sits behind a plain getter and setter with no checks.
 */
package com.renlerix.drinker.net.bean;

public class Statis {
    /**
     * time : string
     * totalAccountAmount : 0
     * totalBusinessValue : 0
     * totalSaleTotal : 0
     * totalSaleValue : 0
     */

    private String time;
    private double totalAccountAmount;
    private double totalBusinessValue;
    /**
     * The only integer field, so the count never carries a fraction while the amounts can.
     */
    private int totalSaleTotal;
    private double totalSaleValue;

    /**
     * Returned as the stored string; no date format is parsed or enforced.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getTotalAccountAmount() {
        return totalAccountAmount;
    }

    public void setTotalAccountAmount(double totalAccountAmount) {
        this.totalAccountAmount = totalAccountAmount;
    }

    public double getTotalBusinessValue() {
        return totalBusinessValue;
    }

    public void setTotalBusinessValue(double totalBusinessValue) {
        this.totalBusinessValue = totalBusinessValue;
    }

    /**
     * No total is computed from the others; each is stored as set, so for example totalSaleValue
     * is never checked against totalBusinessValue.
     */
    public int getTotalSaleTotal() {
        return totalSaleTotal;
    }

    public void setTotalSaleTotal(int totalSaleTotal) {
        this.totalSaleTotal = totalSaleTotal;
    }

    public double getTotalSaleValue() {
        return totalSaleValue;
    }

    public void setTotalSaleValue(double totalSaleValue) {
        this.totalSaleValue = totalSaleValue;
    }
}
