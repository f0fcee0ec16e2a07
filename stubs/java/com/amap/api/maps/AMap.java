// Stand-in for the AMap 3D map controller: keeps markers and camera; a plain view has no marker taps.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Marker> mMarkers = new ArrayList<>();
    private CameraPosition mCamera = new CameraPosition(null, 10);

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition());
        mMarkers.add(marker);
        return marker;
    }

    public final void clear() {
        mMarkers.clear();
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(mMarkers);
    }

    public final void moveCamera(CameraUpdate update) {
        mCamera = new CameraPosition(update.target != null ? update.target : mCamera.target,
                update.zoom != null ? update.zoom : mCamera.zoom);
    }

    public final CameraPosition getCameraPosition() {
        return mCamera;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }
}
