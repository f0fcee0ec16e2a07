/*
 * Asks for location permission through the newest activity in ActivityCollector and runs a
 * callback once either fine or coarse location is allowed. requestLocation keeps a single pending
 * listener in static state. BaseActivity forwards the answer to onRequestPermissionsResult, which
 * clears that listener and runs it if any permission in the result was granted.
 */
package com.renlerix.drinker.conpoment.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionHelper {
    private static final int REQUEST_LOCATION = 0x4c0c;
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    private static OnPermissionGrantedListener sPending;

    public interface OnPermissionGrantedListener {
        void onPermissionGranted();
    }

    /**
     * Calls the listener at once if location is allowed, else asks the current activity for it;
     * BaseActivity hands the answer to onRequestPermissionsResult.
     */
    public static void requestLocation(OnPermissionGrantedListener listener) {
        // Throws when no activity is registered, so this must run after at least one
        // BaseActivity's onCreate.
        Activity activity = ActivityCollector.activities.get(ActivityCollector.activities.size() - 1);
        for (String permission : LOCATION) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                listener.onPermissionGranted();
                return;
            }
        }
        // A second request made before the answer arrives replaces the first listener, so only the
        // latest one is called.
        sPending = listener;
        ActivityCompat.requestPermissions(activity, LOCATION, REQUEST_LOCATION);
    }

    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_LOCATION || sPending == null) {
            return;
        }
        OnPermissionGrantedListener listener = sPending;
        sPending = null;
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                listener.onPermissionGranted();
                return;
            }
        }
    }
}
