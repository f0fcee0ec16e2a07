/*
 * Holds a list of delivery addresses, each with recipient, phone, region ids, region text, street
 * location and coordinates. Unlike most reply beans, entries have a setter for every field, so
 * code can fill or edit an address locally, and they are Serializable, so an entry can travel in
 * an Intent or Bundle.
 */
package com.renlerix.drinker.net.bean;

import java.io.Serializable;
import java.util.List;

public class AddressListData {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String acceptName;
        private int cityId;
        private int districtId;
        private int id;
        /**
         * Kept as a raw int; this class does not decide which value marks the default address.
         */
        private int isDefault;
        /**
         * Coordinates are doubles, so a missing key reads as 0.0 rather than null and cannot be
         * told apart from a real zero.
         */
        private double lat;
        private double lng;
        private String location;
        private String mobile;
        /**
         * Province, city and district are separate int ids while regions holds text; nothing here
         * keeps the two in step when one is changed through a setter.
         */
        private int provinceId;
        private String regions;

        public String getAcceptName() {
            return acceptName;
        }

        public void setAcceptName(String acceptName) {
            this.acceptName = acceptName;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public int getDistrictId() {
            return districtId;
        }

        public void setDistrictId(int districtId) {
            this.districtId = districtId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public String getRegions() {
            return regions;
        }

        public void setRegions(String regions) {
            this.regions = regions;
        }
    }
}
