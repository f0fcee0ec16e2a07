/*
 * Groups an order's pricing figures with its items, the offered coupons (CouponBean.ListBean) and
 * the address (AddressListData.ListBean), reusing those classes' element types. Every field has a
 * getter and none has a setter, so values are only read here.
 */
package com.renlerix.drinker.net.bean;

import java.util.List;

public class OrderShowInfo {
    private List<AlcoholDetail> alcohols;
    private double amount;
    private int bartenderId;
    private List<CouponBean.ListBean> coupons;
    private double coupponAmount;
    private double deliveryAmount;
    private double disCountAmount;
    private String giftStr;
    private double integralAmount;
    /**
     * No method here derives this from amount and the coupon, discount, integral and delivery
     * figures; it is read exactly as given.
     */
    private double realAmount;
    private String tip;
    private int type;
    private AddressListData.ListBean userAddressDTO;

    public List<AlcoholDetail> getAlcohols() {
        return alcohols;
    }

    public double getAmount() {
        return amount;
    }

    public int getBartenderId() {
        return bartenderId;
    }

    public List<CouponBean.ListBean> getCoupons() {
        return coupons;
    }

    public double getCoupponAmount() {
        return coupponAmount;
    }

    public double getDeliveryAmount() {
        return deliveryAmount;
    }

    public double getDisCountAmount() {
        return disCountAmount;
    }

    public String getGiftStr() {
        return giftStr;
    }

    public double getIntegralAmount() {
        return integralAmount;
    }

    public double getRealAmount() {
        return realAmount;
    }

    public String getTip() {
        return tip;
    }

    public int getType() {
        return type;
    }

    public AddressListData.ListBean getUserAddressDTO() {
        return userAddressDTO;
    }
}
