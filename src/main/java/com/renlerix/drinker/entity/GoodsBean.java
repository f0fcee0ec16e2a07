/*
 * Cart product row holding the item's ids, name, image, two prices, discount flag and count on top
 * of the cart library's item base. Each field has a plain getter and setter with no checks.
 */
package com.renlerix.drinker.entity;

import com.ocnyang.cartlayout.bean.CartItemBean;

/**
 * A product row of the cart.
 */
public class GoodsBean extends CartItemBean {
    private int alcoholId;
    private String alcoholImgUrl;
    private int bartenderId;
    /**
     * The discount price is kept apart from goods_price; this class never picks between them or
     * reads isDisCount.
     */
    private double disPrice;
    private String goods_name;
    private double goods_price;
    /**
     * id is stored separately from alcoholId and bartenderId; the class does not link them.
     */
    private int id;
    private int isDisCount;
    /**
     * setNum stores the value exactly as given, so callers must keep the count within their own
     * limits.
     */
    private int num;

    public int getAlcoholId() {
        return alcoholId;
    }

    public void setAlcoholId(int alcoholId) {
        this.alcoholId = alcoholId;
    }

    public String getAlcoholImgUrl() {
        return alcoholImgUrl;
    }

    public void setAlcoholImgUrl(String alcoholImgUrl) {
        this.alcoholImgUrl = alcoholImgUrl;
    }

    public int getBartenderId() {
        return bartenderId;
    }

    public void setBartenderId(int bartenderId) {
        this.bartenderId = bartenderId;
    }

    public double getDisPrice() {
        return disPrice;
    }

    public void setDisPrice(double disPrice) {
        this.disPrice = disPrice;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(double goods_price) {
        this.goods_price = goods_price;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsDisCount() {
        return isDisCount;
    }

    public void setIsDisCount(int isDisCount) {
        this.isDisCount = isDisCount;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
