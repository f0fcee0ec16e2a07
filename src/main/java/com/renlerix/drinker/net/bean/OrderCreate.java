/*
 * Reply to creating an order: its new id and realAmount.
 */
package com.renlerix.drinker.net.bean;

public class OrderCreate {
    private int id;
    private double realAmount;

    public int getId() {
        return id;
    }

    public double getRealAmount() {
        return realAmount;
    }
}
