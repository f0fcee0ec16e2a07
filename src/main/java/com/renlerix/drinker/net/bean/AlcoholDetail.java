/*
 * Describes one product as returned by the backend: prices, stock, sales, rating, nested
 * bartender, comments, usable coupons, detail text and an optional gift. Home and OrderDetail both
 * hold lists of it, so one shape serves product lists and order lines. Only hasCollect, realNum,
 * status and check have setters; every other field is set by deserialization and is read-only
 * afterwards.
 */
package com.renlerix.drinker.net.bean;

import java.util.List;

/**
 * A product; check and realNum also hold the refund choice made on screen.
 */
public class AlcoholDetail {
    /**
     * Same type as a shop reply, so a product carries its seller's full shop record, or null when
     * the key is absent.
     */
    private BartenderDetail bartenderDTO;
    private String brand;
    private int browse;
    private int commentCount;
    private List<Comment> comments;
    /**
     * Reuses the coupon list row type, so coupons shown on a product have the same shape as the
     * user's coupon list.
     */
    private List<CouponBean.ListBean> coupons;
    private String degrees;
    private DetailBean detail;
    /**
     * Prices are doubles here, unlike the String prices in the cart reply; isDisCount is the int
     * flag that sits beside disPrice and salePrice.
     */
    private double disPrice;
    private String endTime;
    private GiftBean gift;
    /**
     * Settable, so the favourite flag can be updated in place after a change without reloading the
     * product.
     */
    private int hasCollect;
    private int id;
    private String imgUrl;
    private int integral;
    private int isDisCount;
    private int isPreSale;
    private String name;
    /**
     * num, realNum, stock and realStock are separate counts; only realNum is writable, which lets
     * a screen record a chosen quantity without touching the server value in num.
     */
    private int num;
    private String origin;
    private double purchPrice;
    private int realNum;
    private int realStock;
    private double salePrice;
    private int saleTotal;
    private double score;
    private int status;
    private int stock;
    private String subTitle;
    private String type;
    private String volume;
    /**
     * Defaults to false unless the reply has a check key, so a selection is lost when the product
     * is fetched again.
     */
    private boolean check;

    public BartenderDetail getBartenderDTO() {
        return bartenderDTO;
    }

    public String getBrand() {
        return brand;
    }

    public int getBrowse() {
        return browse;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public List<CouponBean.ListBean> getCoupons() {
        return coupons;
    }

    public String getDegrees() {
        return degrees;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public double getDisPrice() {
        return disPrice;
    }

    public String getEndTime() {
        return endTime;
    }

    public GiftBean getGift() {
        return gift;
    }

    public int getHasCollect() {
        return hasCollect;
    }

    public void setHasCollect(int hasCollect) {
        this.hasCollect = hasCollect;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIntegral() {
        return integral;
    }

    public int getIsDisCount() {
        return isDisCount;
    }

    // Some callers spell it this way; same field.
    public int getIsDiscount() {
        return isDisCount;
    }

    public int getIsPreSale() {
        return isPreSale;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getOrigin() {
        return origin;
    }

    public double getPurchPrice() {
        return purchPrice;
    }

    public int getRealNum() {
        return realNum;
    }

    public void setRealNum(int realNum) {
        this.realNum = realNum;
    }

    public int getRealStock() {
        return realStock;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public int getSaleTotal() {
        return saleTotal;
    }

    public double getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStock() {
        return stock;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getType() {
        return type;
    }

    public String getVolume() {
        return volume;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public static class DetailBean {
        private String detail;
        private String imgs;
        private String knowledge;

        public String getDetail() {
            return detail;
        }

        /**
         * All images come as one String; any splitting is left to the caller.
         */
        public String getImgs() {
            return imgs;
        }

        public String getKnowledge() {
            return knowledge;
        }
    }

    public static class GiftBean {
        private String name;
        private String remark;

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }
    }
}
