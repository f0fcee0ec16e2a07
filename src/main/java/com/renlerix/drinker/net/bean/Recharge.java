/*
 * One recharge option, made of an id and its amount.
 */
package com.renlerix.drinker.net.bean;

public class Recharge {
    private double amount;
    private int id;

    public double getAmount() {
        return amount;
    }

    public int getId() {
        return id;
    }
}
