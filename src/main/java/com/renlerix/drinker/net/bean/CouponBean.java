package com.renlerix.drinker.net.bean;

import java.util.List;

public class CouponBean {
    private List<ListBean> list;
    private int totalCount;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class ListBean {
        private String couponName;
        private String expireDate;
        private int id;
        private int limitAmount;
        private double reliefAmount;
        private String remark;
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
