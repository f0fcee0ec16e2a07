/*
 * Response holder that exposes only an integer status.
 */
package com.renlerix.drinker.entity;

public class ForgetPasswordBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
