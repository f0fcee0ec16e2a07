// Stand-in for an AMap marker: its options and position, kept by the map it was added to.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final MarkerOptions mOptions;
    private final List<Marker> mMap;
    private LatLng mPosition;

    public Marker(MarkerOptions options, List<Marker> map) {
        mOptions = options;
        mMap = map;
        mPosition = options.getPosition();
    }

    public MarkerOptions getOptions() {
        return mOptions;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setPosition(LatLng position) {
        mPosition = position;
    }

    public String getTitle() {
        return mOptions.getTitle();
    }

    public void remove() {
        mMap.remove(this);
    }
}
