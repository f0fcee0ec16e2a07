/*
 * Extends the cart library's item bean with a shop id and name, so a shop row can share one cart
 * list with its item rows; it has no logic.
 */
package com.renlerix.drinker.entity;

import com.ocnyang.cartlayout.bean.CartItemBean;

/**
 * A bartender's header row in the cart.
 */
public class ShopBean extends CartItemBean {
    private int shopId;
    private String shop_name;

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }
}
