package com.renlerix.drinker.net.bean;

import java.util.List;

/**
 * Page of favourites on top of BaseList; each row has an aboutId, name, image, address, prices,
 * sales and rating, with getters only.
 */
public class CollectBean extends BaseList<CollectBean.ListBean> {
    public static class ListBean {
        /**
         * aboutId is the row's only id; which kind of record it points to is not fixed here.
         */
        private int aboutId;
        private String address;
        private double disPrice;
        private String imgUrl;
        /**
         * An int flag beside both price and disPrice; the row itself does not choose which one to
         * show.
         */
        private int isDisCount;
        private String name;
        private double price;
        private int saleTotal;
        private double score;

        public int getAboutId() {
            return aboutId;
        }

        public String getAddress() {
            return address;
        }

        public double getDisPrice() {
            return disPrice;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIsDisCount() {
            return isDisCount;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public int getSaleTotal() {
            return saleTotal;
        }

        public double getScore() {
            return score;
        }
    }
}
