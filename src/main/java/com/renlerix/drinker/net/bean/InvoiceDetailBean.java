/*
 * One invoice request with amount, creation time, logistics name and number, and a status given
 * both as an int and as text.
 */
package com.renlerix.drinker.net.bean;

/**
 * addressInfo and billInfo are JSON texts of an AddressListData.ListBean and a BillInfo.
 */
public class InvoiceDetailBean {
    /**
     * These stay raw Strings here, so the caller parses them separately with its own JSON step.
     */
    private String addressInfo;
    private double amount;
    private String billInfo;
    private String createTime;
    private int id;
    private String logistics;
    private String logisticsNo;
    private int status;
    private String statusStr;

    public String getAddressInfo() {
        return addressInfo;
    }

    public double getAmount() {
        return amount;
    }

    public String getBillInfo() {
        return billInfo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getLogistics() {
        return logistics;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }
}
