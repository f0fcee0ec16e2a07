/*
 * Describes one refund: its number and id, a status code with its text, the handle time as a
 * string, the description and remarks, the refunded items as AlcoholDetail lines, and both
 * realAmount and refundAmount as given.
 */
package com.renlerix.drinker.net.bean;

import java.util.List;

public class RefundDetail {
    private String description;
    private String handleTime;
    private int id;
    /**
     * This is a single String, not a list, even though the name is plural; any splitting into
     * separate images happens outside this class.
     */
    private String imgs;
    private int ratio;
    private double realAmount;
    private List<AlcoholDetail> refundAlcohols;
    private double refundAmount;
    private String refundNo;
    private String remarks;
    private int status;
    private String statusStr;

    public String getDescription() {
        return description;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public int getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public int getRatio() {
        return ratio;
    }

    public double getRealAmount() {
        return realAmount;
    }

    public List<AlcoholDetail> getRefundAlcohols() {
        return refundAlcohols;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }
}
