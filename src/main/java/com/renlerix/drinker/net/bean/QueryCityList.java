/*
 * Wraps a list of cities, where each ListBean gives a city id, its province id, a name, a status
 * code and a lat/lng pair. Unlike OrderListBean, it does not extend BaseList; the list is its own
 * field.
 */
package com.renlerix.drinker.net.bean;

import java.util.List;

public class QueryCityList {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int cityId;
        private double lat;
        private double lng;
        private String name;
        private int provinceId;
        private int status;

        public int getCityId() {
            return cityId;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getName() {
            return name;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public int getStatus() {
            return status;
        }
    }
}
