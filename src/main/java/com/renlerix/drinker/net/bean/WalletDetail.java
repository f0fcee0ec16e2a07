/*
 * Holds only the balance and integral figures, the same pair that UserDetail also carries.
 */
package com.renlerix.drinker.net.bean;

public class WalletDetail {
    private double balance;
    private int integral;

    public double getBalance() {
        return balance;
    }

    public int getIntegral() {
        return integral;
    }
}
