// Stand-in for the AMap location SDK client: reports a fix given by system properties, as a device would.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The fix comes from Java system properties, read here only:
 * <ul>
 * <li>{@code amap.location} = "lat,lon" in degrees, e.g. "30.060169,121.158731"; unset or blank
 * means no fix, and the listener gets an AMapLocation with error code 1;</li>
 * <li>optional {@code amap.location.city}, {@code amap.location.district},
 * {@code amap.location.adCode} (six-digit area code, e.g. "330282"; callers parse it as an int),
 * each "" when unset.</li>
 * </ul>
 * startLocation() posts one report to the main looper, whatever the interval in the option.
 */
public class AMapLocationClient {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mReport = this::report;
    private AMapLocationListener mListener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        mHandler.removeCallbacks(mReport);
        mHandler.post(mReport);
    }

    public void stopLocation() {
        mHandler.removeCallbacks(mReport);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private void report() {
        if (mListener != null) {
            mListener.onLocationChanged(fix());
        }
    }

    private static AMapLocation fix() {
        String latLon = System.getProperty("amap.location", "").trim();
        if (latLon.isEmpty()) {
            return new AMapLocation(1, "no location fix", 0, 0, "", "", "");
        }
        String[] parts = latLon.split(",");
        return new AMapLocation(0, "success", Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                System.getProperty("amap.location.city", ""),
                System.getProperty("amap.location.district", ""),
                System.getProperty("amap.location.adCode", ""));
    }
}
