// Stand-in for the AMap search SDK's place: what it was built with; it carries no city.
package com.amap.api.services.core;

public class PoiItem {
    private final LatLonPoint mPoint;
    private final String mTitle;
    private final String mSnippet;

    public PoiItem(String id, LatLonPoint point, String title, String snippet) {
        mPoint = point;
        mTitle = title;
        mSnippet = snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return mPoint;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSnippet() {
        return mSnippet;
    }

    public String getCityName() {
        return "";
    }

    public String getAdCode() {
        return "";
    }
}
