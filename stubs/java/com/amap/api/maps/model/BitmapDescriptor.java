// Stand-in for an AMap marker image: the plain map view draws no markers, so it holds nothing.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
}
