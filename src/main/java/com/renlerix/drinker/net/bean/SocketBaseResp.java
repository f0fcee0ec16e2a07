package com.renlerix.drinker.net.bean;

/**
 * A websocket frame; message is the JSON text of a SocketMessage.
 */
public class SocketBaseResp {
    private String message;

    public String getMessage() {
        return message;
    }
}
