/*
 * Holds the request body sent by OrderService.order_create, which serializes it through the
 * configured converter. It is a plain mutable bean. Every getter and setter reads or writes its
 * field with no checks, so whatever the caller sets, including null, is passed on as is.
 */
package com.renlerix.drinker.net.body;

import java.util.List;

public class OrderCreateBody {
    private String type;
    private String bartenderId;
    private String couponId;
    private String userAddressId;
    /**
     * This is a primitive, so it defaults to false and can never be null, unlike the String
     * fields, which stay null until set.
     */
    private boolean useIntegral;
    private String description;
    private String reserveTime;
    private int distribute;
    /**
     * This list shares its item type with OrderShowInfoBody, so one list of entries can be used
     * for both the price preview and the order itself.
     */
    private List<OrderShowInfoBody.EntityListBean> entityList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBartenderId() {
        return bartenderId;
    }

    public void setBartenderId(String bartenderId) {
        this.bartenderId = bartenderId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getUserAddressId() {
        return userAddressId;
    }

    public void setUserAddressId(String userAddressId) {
        this.userAddressId = userAddressId;
    }

    public boolean isUseIntegral() {
        return useIntegral;
    }

    public void setUseIntegral(boolean useIntegral) {
        this.useIntegral = useIntegral;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    public int getDistribute() {
        return distribute;
    }

    public void setDistribute(int distribute) {
        this.distribute = distribute;
    }

    public List<OrderShowInfoBody.EntityListBean> getEntityList() {
        return entityList;
    }

    /**
     * Stores the caller's list reference, so later changes to that list also appear in this body.
     */
    public void setEntityList(List<OrderShowInfoBody.EntityListBean> entityList) {
        this.entityList = entityList;
    }
}
