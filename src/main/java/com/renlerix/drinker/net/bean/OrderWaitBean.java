/*
 * Holds one page of orders waiting to be handled, supplying ListBean as the element type of
 * BaseList. Each order carries its amounts, the recipient's name, mobile, location and
 * coordinates, several times kept as unparsed strings, a status code and its own item lines. The
 * items use the nested AlcoholsBean, not the AlcoholDetail type the other order beans share.
 */
package com.renlerix.drinker.net.bean;

import java.util.List;

public class OrderWaitBean extends BaseList<OrderWaitBean.ListBean> {
    public static class ListBean {
        private String acceptName;
        private List<AlcoholsBean> alcohols;
        private double amount;
        private double disCountAmount;
        /**
         * These time fields stay plain strings; nothing here parses them, so any comparison needs
         * a conversion such as MobileFormatUtil.fromDateStringToLong first.
         */
        private String endReceiptTime;
        private String expectTime;
        private int id;
        private double lat;
        private double lng;
        private String location;
        /**
         * Kept in full; MobileFormatUtil.format is the helper in this program that hides its
         * middle four digits.
         */
        private String mobile;
        private String reserveTime;
        private int status;
        private String timeoutTime;

        public String getAcceptName() {
            return acceptName;
        }

        public List<AlcoholsBean> getAlcohols() {
            return alcohols;
        }

        public double getAmount() {
            return amount;
        }

        public double getDisCountAmount() {
            return disCountAmount;
        }

        public String getEndReceiptTime() {
            return endReceiptTime;
        }

        public String getExpectTime() {
            return expectTime;
        }

        public int getId() {
            return id;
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

        public String getMobile() {
            return mobile;
        }

        public String getReserveTime() {
            return reserveTime;
        }

        public int getStatus() {
            return status;
        }

        public String getTimeoutTime() {
            return timeoutTime;
        }

        /**
         * Gives one ordered item: a name, an image URL, a count, two prices and an int discount
         * flag.
         */
        public static class AlcoholsBean {
            /**
             * Both prices are stored, and nothing here picks one by isDisCount or multiplies by
             * num, so a line total is computed outside, e.g. num 2 at 39.5 gives 79.0.
             */
            private double disPrice;
            private String imgUrl;
            private int isDisCount;
            private String name;
            private int num;
            private double salePrice;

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

            public int getNum() {
                return num;
            }

            public double getSalePrice() {
                return salePrice;
            }
        }
    }
}
