package com.renlerix.drinker.net.bean;

import java.util.List;

public class BalanceDetailList extends BaseList<BalanceDetailList.ListBean> {
    public static class ListBean {
        private double amount;
        private String createTime;
        private String explain;
        private int inOrOut;

        public double getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getExplain() {
            return explain;
        }

        public int getInOrOut() {
            return inOrOut;
        }
    }
}
