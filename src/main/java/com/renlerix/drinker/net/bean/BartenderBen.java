package com.renlerix.drinker.net.bean;

import java.util.List;

/**
 * Page of bartender summaries on top of BaseList: coordinates, distance, address, rating, sales
 * count and userId, read-only after deserialization.
 */
public class BartenderBen extends BaseList<BartenderBen.ListBean> {
    public static class ListBean {
        /**
         * Distance arrives in the reply; its unit is not set here, and a missing key reads as 0.0.
         */
        private double distances;
        private String imgUrl;
        private double lat;
        private double lng;
        private String location;
        private String name;
        private int saleTotal;
        private double score;
        /**
         * The only id in the row.
         */
        private int userId;

        public double getDistances() {
            return distances;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getLocation() {
            return location;
        }

        public String getName() {
            return name;
        }

        public int getSaleTotal() {
            return saleTotal;
        }

        public double getScore() {
            return score;
        }

        public int getUserId() {
            return userId;
        }
    }
}
