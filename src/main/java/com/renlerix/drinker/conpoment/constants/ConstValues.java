/*
 * Holds app-wide constants and two mutable shared positions. The server base comes from the
 * drinker.server system property when it is set, else a built-in host. BASE_URL and SOCKET_URL are
 * derived from it once, when the class loads.
 */
package com.renlerix.drinker.conpoment.constants;

public class ConstValues {
    public static final String WECHAT_APP_ID = "wx0000000000000000";

    // The one setting that points the app at a backend (-Ddrinker.server=http://host:port).
    private static final String SERVER_SET = System.getProperty("drinker.server");
    public static final String SERVER = SERVER_SET != null ? SERVER_SET : "https://api.winedelivery.example";
    public static final String BASE_URL = SERVER + "/jiubao/";
    /**
     * With the property set, the socket URL reuses its host: a value starting "https" becomes
     * "wss", one starting "http" becomes "ws", and the socket path is appended. Without the
     * property, a separate built-in socket host is used.
     */
    public static final String SOCKET_URL = (SERVER_SET == null ? "ws://api.app-server.example"
            : SERVER.replaceFirst("^http", "ws")) + "/jiubao/api/v1/socket";

    // Customer side: chosen or located position and city.
    public static final AddressMap sAddressMap = new AddressMap();
    // Bartender side: current position.
    public static final AddressMap delivaAddressMap = new AddressMap();

    public static class AddressMap {
        private double lat;
        private double lon;
        private int cityId;
        private int proviceId;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public int getProviceId() {
            return proviceId;
        }

        public void setProviceId(int proviceId) {
            this.proviceId = proviceId;
        }
    }
}
