/*
 * Holds one order's data: amounts as doubles, times as unparsed strings, status and type codes as
 * plain ints, a list of alcohol lines and an in-memory check flag. Every field has a plain getter
 * and setter with no checks or conversions, so values read back exactly as set. Unset numbers read
 * as 0, the flag as false, and strings and the list as null.
 */
package com.renlerix.drinker.net.bean;

import java.util.List;

/**
 * No field is derived from another: realAmount, for example, is stored as given rather than
 * computed from amount minus the discount fields, so callers keep related amounts consistent
 * themselves.
 */
public class CanInvoiceOrder {

    /**
     * 订单所需支付金额
     */
    private double amount;
    /**
     * 酒保Id
     */
    private int bartenderId;
    /**
     * 订单账单状态
     */
    private int billStatus;
    /**
     * 结束时间
     */
    private String closeTime;
    /**
     * 优惠券金额
     */
    private double coupponAmount;
    /**
     * 生成时间
     */
    private String createTime;
    /**
     * 配送费
     */
    private double deliveryAmount;
    /**
     * 优惠金额
     */
    private double disCountAmount;
    /**
     * 配送方式
     */
    private int distribute;
    /**
     * 停止结单时间
     */
    private String endReceiptTime;
    /**
     * 订单失效时间
     */
    private String expireTime;
    /**
     * 是否已结算
     */
    private int hasClear;
    /**
     * 是否删除
     */
    private int hasDel;
    /**
     * 订单Id
     */
    private int id;
    /**
     * 积分金额
     */
    private double integralAmount;
    /**
     * 订单编号
     */
    private String orderNo;
    /**
     * 支付时间
     */
    private String payTime;
    /**
     * 支付方式
     */
    private int payType;
    /**
     * 实际金额
     */
    private double realAmount;
    /**
     * 开始结单时间
     */
    private String receiptTime;
    /**
     * 配送预定时间
     */
    private String reserveTime;
    /**
     * 销售总价
     */
    private double saleValue;
    /**
     * 开始时间
     */
    private String startTime;
    /**
     * 订单状态
     */
    private int status;
    /**
     * 订单状态描述
     */
    private String statusStr;
    /**
     * 预定库存时间
     */
    private String timeoutTime;
    /**
     * 商品总数
     */
    private int totalNum;
    /**
     * 订单类型
     */
    private int type;
    /**
     * 用户Id
     */
    private int userId;
    /**
     * Null until setAlcohols runs, and it carries no field comment of its own.
     */
    private List<AlcoholDetail> alcohols;

    /**
     * 是否被选中
     */
    private boolean isCheck;
    /**
     * The isCheck/setCheck pair follows the boolean bean pattern for a property named check; it
     * defaults to false.
     */
    public boolean isCheck() {
        return isCheck;
    }
    /**
     * Changes only this flag; no other order field is touched.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Amounts are doubles, so adding several can pick up binary rounding, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004; round before display or equality checks.
     */
    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getBartenderId() {
        return bartenderId;
    }

    public void setBartenderId(int bartenderId) {
        this.bartenderId = bartenderId;
    }

    public int getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(int billStatus) {
        this.billStatus = billStatus;
    }

    /**
     * Time fields return the stored string unchanged; no date format is parsed or enforced here.
     */
    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public double getCoupponAmount() {
        return coupponAmount;
    }

    public void setCoupponAmount(double coupponAmount) {
        this.coupponAmount = coupponAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getDeliveryAmount() {
        return deliveryAmount;
    }

    public void setDeliveryAmount(double deliveryAmount) {
        this.deliveryAmount = deliveryAmount;
    }

    public double getDisCountAmount() {
        return disCountAmount;
    }

    public void setDisCountAmount(double disCountAmount) {
        this.disCountAmount = disCountAmount;
    }

    /**
     * Returns the raw int code; nothing in this class maps its values to meanings.
     */
    public int getDistribute() {
        return distribute;
    }

    public void setDistribute(int distribute) {
        this.distribute = distribute;
    }

    public String getEndReceiptTime() {
        return endReceiptTime;
    }

    public void setEndReceiptTime(String endReceiptTime) {
        this.endReceiptTime = endReceiptTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * An int rather than a boolean, so callers compare it against numbers instead of testing it
     * directly.
     */
    public int getHasClear() {
        return hasClear;
    }

    public void setHasClear(int hasClear) {
        this.hasClear = hasClear;
    }

    public int getHasDel() {
        return hasDel;
    }

    public void setHasDel(int hasDel) {
        this.hasDel = hasDel;
    }

    /**
     * id and orderNo are separate fields; setting one never updates the other.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getIntegralAmount() {
        return integralAmount;
    }

    public void setIntegralAmount(double integralAmount) {
        this.integralAmount = integralAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public double getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(double realAmount) {
        this.realAmount = realAmount;
    }

    public String getReceiptTime() {
        return receiptTime;
    }

    public void setReceiptTime(String receiptTime) {
        this.receiptTime = receiptTime;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    public double getSaleValue() {
        return saleValue;
    }

    public void setSaleValue(double saleValue) {
        this.saleValue = saleValue;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * status and statusStr are set independently, so after setStatus the description still
     * reflects the old value until setStatusStr is also called.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getTimeoutTime() {
        return timeoutTime;
    }

    public void setTimeoutTime(String timeoutTime) {
        this.timeoutTime = timeoutTime;
    }

    /**
     * A stored count, not derived from alcohols, so it can differ from the list's size.
     */
    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public List<AlcoholDetail> getAlcohols() {
        return alcohols;
    }

    /**
     * Stores the reference as given, null included, so getAlcohols returns this same list and
     * later edits to it are visible through this order.
     */
    public void setAlcohols(List<AlcoholDetail> alcohols) {
        this.alcohols = alcohols;
    }
}
