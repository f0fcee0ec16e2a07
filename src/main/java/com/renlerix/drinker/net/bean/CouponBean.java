package com.renlerix.drinker.net.bean;

import java.util.List;

/**
 * Page of coupons on top of BaseList; the same row type is listed on a product as AlcoholDetail's
 * coupons.
 */
public class CouponBean extends BaseList<CouponBean.ListBean> {
    public static class ListBean {
        private String couponName;
        private String expireDate;
        private int id;
        /**
         * limitAmount is an int while reliefAmount is a double; neither is compared with an order
         * total here.
         */
        private int limitAmount;
        private double reliefAmount;
        private String remark;
        /**
         * expireDate is text and status a raw int; expiry is not computed in this class.
         */
        private int status;

        public String getCouponName() {
            return couponName;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public int getId() {
            return id;
        }

        public int getLimitAmount() {
            return limitAmount;
        }

        public double getReliefAmount() {
            return reliefAmount;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }
    }
}
