/*
 * Response holder for registration: an int status, an error text, and a nested DataBean carrying a
 * token id and a user id, all read through getters.
 */
package com.renlerix.drinker.entity;

public class RegisterBean {
    private DataBean data;
    private String error;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private String tokenId;
        private int userId;

        public String getTokenId() {
            return tokenId;
        }

        public int getUserId() {
            return userId;
        }
    }
}
