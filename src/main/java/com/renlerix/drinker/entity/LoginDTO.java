package com.renlerix.drinker.entity;

/**
 * The login reply: status 0 with the session token and the user's id.
 */
public class LoginDTO {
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
