/*
 * Maps a cart query reply: a status string and a data object whose list holds one row per cart
 * entry, each with product, bartender, price and count fields. The types have getters only, so
 * values arrive through reflection-based deserialization, and absent keys leave nulls and zeros.
 */
package com.renlerix.drinker.entity;

import java.util.List;

public class ShoppingCartQueryBean {
    private DataBean data;
    private String status;

    public DataBean getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int alcoholId;
            private String alcoholImgUrl;
            private String alcoholName;
            private int bartenderId;
            private String bartenderName;
            /**
             * Prices and the count are Strings here, so callers must parse them before doing
             * arithmetic; a missing key gives null, not zero.
             */
            private String disPrice;
            private int id;
            /**
             * Kept as a raw int flag beside price and disPrice; this class does not pick which
             * price applies.
             */
            private int isDisCount;
            private String num;
            private String price;

            public int getAlcoholId() {
                return alcoholId;
            }

            public String getAlcoholImgUrl() {
                return alcoholImgUrl;
            }

            public String getAlcoholName() {
                return alcoholName;
            }

            public int getBartenderId() {
                return bartenderId;
            }

            public String getBartenderName() {
                return bartenderName;
            }

            public String getDisPrice() {
                return disPrice;
            }

            public int getId() {
                return id;
            }

            public int getIsDisCount() {
                return isDisCount;
            }

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
