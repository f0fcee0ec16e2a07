/*
 * Response holder with an error text and a status string, read through getters only.
 */
package com.renlerix.drinker.entity;

public class CommonDTO {
    private String error;
    private String status;

    public String getError() {
        return error;
    }

    public String getStatus() {
        return status;
    }
}
