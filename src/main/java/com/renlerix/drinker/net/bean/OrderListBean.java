/*
 * Holds one page of order summaries: the outer class supplies ListBean as the element type of
 * BaseList. Each ListBean carries an order's id, type and status codes, the status text, the item
 * count, the delivery amount, the real amount, the bartender's name and the AlcoholDetail lines
 * bought. The fields have only getters, and nothing in this class assigns them.
 */
package com.renlerix.drinker.net.bean;

import java.util.List;

public class OrderListBean extends BaseList<OrderListBean.ListBean> {
    public static class ListBean {
        private List<AlcoholDetail> alcohols;
        private String bartenderName;
        private double deliveryAmount;
        private int id;
        private double realAmount;
        private int status;
        private String statusStr;
        private int totalNum;
        private int type;

        public List<AlcoholDetail> getAlcohols() {
            return alcohols;
        }

        public String getBartenderName() {
            return bartenderName;
        }

        public double getDeliveryAmount() {
            return deliveryAmount;
        }

        public int getId() {
            return id;
        }

        public double getRealAmount() {
            return realAmount;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public int getType() {
            return type;
        }
    }
}
