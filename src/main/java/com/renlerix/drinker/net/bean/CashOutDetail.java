package com.renlerix.drinker.net.bean;

/**
 * One withdrawal record with amount, creation time, bank name and number, account holder and an
 * int type.
 */
public class CashOutDetail {
    private int id;
    private double amount;
    /**
     * Status comes only as ready-made text; there is no numeric status to branch on.
     */
    private String statusStr;
    private String createTime;
    private int type;
    private String bankName;
    private String bankNo;
    private String realName;

    public int getId() {
        return id;
    }

    public double getAmount() {
        return amount;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getType() {
        return type;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getRealName() {
        return realName;
    }
}
