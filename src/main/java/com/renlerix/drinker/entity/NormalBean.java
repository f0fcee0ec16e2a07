package com.renlerix.drinker.entity;

import com.ocnyang.cartlayout.bean.CartItemBean;

/**
 * The top row of the cart.
 */
public class NormalBean extends CartItemBean {
    private int markdownNumber;

    public void setMarkdownNumber(int markdownNumber) {
        this.markdownNumber = markdownNumber;
    }
}
