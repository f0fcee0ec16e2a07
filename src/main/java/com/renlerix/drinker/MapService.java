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

/**
 * Bound by the bartender's main screen: keeps the bartender's position current and reports each
 * fix over the socket as {"message":"{\"lat\":..,\"lng\":..}","type":"1"}.
 */
public class MapService extends Service {
    public JWebSocketClient jWebSocketClient;
    private AMapLocationClient mLocationClient;
    private final IBinder mBinder = new LocalBinder();

    public class LocalBinder extends Binder {
        public MapService getService(Context context) {
            return MapService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        jWebSocketClient = new JWebSocketClient();
        jWebSocketClient.doConnect();
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(location -> {
            if (location == null || location.getErrorCode() != 0) {
                return;
            }
            ConstValues.delivaAddressMap.setLat(location.getLatitude());
            ConstValues.delivaAddressMap.setLon(location.getLongitude());
            MainApplication.getInstance().lat = location.getLatitude();
            MainApplication.getInstance().lon = location.getLongitude();
            if (jWebSocketClient.isOpen()) {
                JsonObject position = new JsonObject();
                position.addProperty("lat", location.getLatitude());
                position.addProperty("lng", location.getLongitude());
                jWebSocketClient.sendMessage(position.toString(), "1");
            }
        });
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(5000);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        mLocationClient.stopLocation();
        jWebSocketClient.close();
        super.onDestroy();
    }
}
