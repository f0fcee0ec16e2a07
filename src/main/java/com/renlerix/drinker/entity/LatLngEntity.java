/*
 * Holds an immutable longitude/latitude pair, built from a comma-separated string, two doubles, or
 * a LatLonPoint.
 */
package com.renlerix.drinker.entity;

import com.amap.api.services.core.LatLonPoint;

public class LatLngEntity {
    private final double longitude;
    private final double latitude;

    /**
     * @param latlng "lng,lat"
     */
    public LatLngEntity(String latlng) {
        // The first comma piece becomes longitude and the second latitude, so "120.1,30.2" gives
        // longitude 120.1; fewer than two pieces or non-numeric text throws.
        this.longitude = Double.parseDouble(latlng.split(",")[0]);
        this.latitude = Double.parseDouble(latlng.split(",")[1]);
    }

    /**
     * Takes latitude first, the reverse of the string form's order.
     */
    public LatLngEntity(double latitude, double longitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public LatLngEntity(LatLonPoint latLonPoint) {
        this.longitude = latLonPoint.getLongitude();
        this.latitude = latLonPoint.getLatitude();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
