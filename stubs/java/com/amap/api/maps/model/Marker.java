// Stand-in for an AMap marker: its position, kept by the map it was added to.
package com.amap.api.maps.model;

public final class Marker {
    private final LatLng mPosition;

    public Marker(LatLng position) {
        mPosition = position;
    }

    public LatLng getPosition() {
        return mPosition;
    }
}
