/*
 * Full record of a bartender's shop: opening times, address with province, city and district ids,
 * coordinates, contact, notice, promotions and counters. Its fields are primitives, Strings, a
 * List and the Serializable PromotionsBean, so a whole record can be serialized into an Intent as
 * long as the list's own type is serializable. Address, time, image and contact fields have
 * setters for local editing; bail amount, hasStart, promotions, sales, score, status and userId
 * come only from deserialization.
 */
package com.renlerix.drinker.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A bartender's shop; also the bartenderDTO of products and orders.
 */
public class BartenderDetail implements Serializable {
    private String backImgUrl;
    private double bailAmount;
    /**
     * Opening times are plain Strings; nothing here parses or checks them.
     */
    private String beginTime;
    private int cityId;
    /**
     * Distance is settable, so a caller can fill in a locally computed value on a record whose
     * reply omitted it.
     */
    private double distance;
    private int districtId;
    private String endTime;
    /**
     * An int flag, writable so it can change locally.
     */
    private int hasCollect;
    private int hasStart;
    private String imgUrl;
    private double lat;
    private double lng;
    private String location;
    private int maxCount;
    private String mobile;
    private String name;
    private String notice;
    private List<PromotionsBean> promotions;
    /**
     * Field names must match the reply's keys under default Gson field naming, so this one has to
     * keep its spelling or the province id stops parsing.
     */
    private int proviceId;
    private String region;
    private int saleTotal;
    private double score;
    private int status;
    /**
     * time and maxCount are raw ints; their meaning and unit are not fixed by this class.
     */
    private int time;
    private int userId;

    public String getBackImgUrl() {
        return backImgUrl;
    }

    public void setBackImgUrl(String backImgUrl) {
        this.backImgUrl = backImgUrl;
    }

    public double getBailAmount() {
        return bailAmount;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getHasCollect() {
        return hasCollect;
    }

    public void setHasCollect(int hasCollect) {
        this.hasCollect = hasCollect;
    }

    public int getHasStart() {
        return hasStart;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public List<PromotionsBean> getPromotions() {
        return promotions;
    }

    public int getProviceId() {
        return proviceId;
    }

    public void setProviceId(int proviceId) {
        this.proviceId = proviceId;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getSaleTotal() {
        return saleTotal;
    }

    public double getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Serializable too, which keeps the promotions list from breaking serialization of the
     * enclosing record.
     */
    public static class PromotionsBean implements Serializable {
        private String content;
        private String imgUrl;
        private String title;

        public String getContent() {
            return content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
