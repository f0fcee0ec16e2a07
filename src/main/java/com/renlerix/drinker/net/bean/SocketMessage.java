/*
 * Parsed from a SocketBaseResp's message text, it carries one latitude/longitude pair.
 */
package com.renlerix.drinker.net.bean;

public class SocketMessage {
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
