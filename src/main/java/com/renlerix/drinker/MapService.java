/*
 * Tracks the bartender's position while the service exists and pushes it over a websocket.
 * onCreate opens the socket and starts location updates every 5000 ms. Each good fix is stored
 * both in ConstValues.delivaAddressMap and in MainApplication's lat/lon, then report() sends the
 * application's pair as a type "1" message. report() is also called from the socket's onOpen, so a
 * position found before the connection opens still goes out. onDestroy stops the updates and
 * closes the socket.
 */
package com.renlerix.drinker;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.google.gson.JsonObject;
import com.renlerix.drinker.app.MainApplication;
import com.renlerix.drinker.conpoment.constants.ConstValues;
import com.renlerix.drinker.net.websocket.JWebSocketClient;

import org.java_websocket.handshake.ServerHandshake;

/**
 * Bound by the bartender's main screen: keeps the bartender's position current and reports each
 * fix over the socket as {"message":"{\"lat\":..,\"lng\":..}","type":"1"}.
 */
public class MapService extends Service {
    public JWebSocketClient jWebSocketClient;
    private AMapLocationClient mLocationClient;
    private final IBinder mBinder = new LocalBinder();

    public class LocalBinder extends Binder {
        /**
         * The context argument is not used; any caller gets the running service instance.
         */
        public MapService getService(Context context) {
            return MapService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A fix may come before the socket opens: the position is then sent on opening.
        jWebSocketClient = new JWebSocketClient() {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                super.onOpen(handshakedata);
                report();
            }
        };
        jWebSocketClient.doConnect();
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(location -> {
            // A null fix or a nonzero error code is dropped, so the stored position keeps its last
            // good value.
            if (location == null || location.getErrorCode() != 0) {
                return;
            }
            ConstValues.delivaAddressMap.setLat(location.getLatitude());
            ConstValues.delivaAddressMap.setLon(location.getLongitude());
            // report() reads these application fields, not delivaAddressMap, so they must be set
            // before it runs.
            MainApplication.getInstance().lat = location.getLatitude();
            MainApplication.getInstance().lon = location.getLongitude();
            report();
        });
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Asks for a fix every 5000 ms in high-accuracy mode; each good fix also calls report().
        option.setInterval(5000);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    private void report() {
        MainApplication app = MainApplication.getInstance();
        // A position skips sending only when both coordinates are exactly zero, meaning "not yet
        // located". For example, lat 0 with lon 113.2 is still sent.
        if (jWebSocketClient.isOpen() && (app.lat != 0 || app.lon != 0)) {
            JsonObject position = new JsonObject();
            position.addProperty("lat", app.lat);
            position.addProperty("lng", app.lon);
            jWebSocketClient.sendMessage(position.toString(), "1");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // Stops the updates started in onCreate before closing the socket they report to.
        mLocationClient.stopLocation();
        jWebSocketClient.close();
        super.onDestroy();
    }
}
