/*
 * Full view of one order: recipient and address, the shop as a BartenderDetail, product lines as
 * AlcoholDetail, the money breakdown, times kept as text, status both as an int and as text, and
 * the order type. Getters only, so every value comes from deserialization.
 */
package com.renlerix.drinker.net.bean;

import java.util.List;

public class OrderDetail {
    private String acceptName;
    /**
     * Product lines reuse AlcoholDetail, whose check and realNum setters let a screen mark lines
     * and quantities on these same objects.
     */
    private List<AlcoholDetail> alcohols;
    /**
     * amount, the coupon, discount, integral and delivery amounts, and realAmount are separate
     * doubles; this class does not derive realAmount from the others, so they are shown as the
     * server sent them.
     */
    private double amount;
    private BartenderDetail bartenderDTO;
    /**
     * coupponAmount keeps the reply key's spelling; renaming the field breaks its mapping.
     */
    private double coupponAmount;
    private String createTime;
    private double deliveryAmount;
    private double disCountAmount;
    private String expireTime;
    private String gift;
    /**
     * id and orderId are distinct ints; code must pick the one the target call expects.
     */
    private int id;
    private double integralAmount;
    private double lat;
    private double lng;
    private String location;
    private String mobile;
    private int orderId;
    private String orderNo;
    private String payTypeStr;
    private double realAmount;
    private int receiptId;
    private String regions;
    private String remark;
    private String reserveTime;
    private int status;
    private String statusStr;
    private String timeoutTime;
    private int type;

    public String getAcceptName() {
        return acceptName;
    }

    public List<AlcoholDetail> getAlcohols() {
        return alcohols;
    }

    public double getAmount() {
        return amount;
    }

    public BartenderDetail getBartenderDTO() {
        return bartenderDTO;
    }

    public double getCoupponAmount() {
        return coupponAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getDeliveryAmount() {
        return deliveryAmount;
    }

    public double getDisCountAmount() {
        return disCountAmount;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getGift() {
        return gift;
    }

    public int getId() {
        return id;
    }

    public double getIntegralAmount() {
        return integralAmount;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getLocation() {
        return location;
    }

    public String getMobile() {
        return mobile;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public double getRealAmount() {
        return realAmount;
    }

    public int getReceiptId() {
        return receiptId;
    }

    public String getRegions() {
        return regions;
    }

    public String getRemark() {
        return remark;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getTimeoutTime() {
        return timeoutTime;
    }

    public int getType() {
        return type;
    }
}
