/*
 * Opens a WebSocket whose URL combines the stored tokenId with a receiptId given by the caller, so
 * each instance targets one counterpart. Outgoing frames are small JSON objects sent through
 * safeSend, which prints and swallows send failures. Received text is posted to the listener's
 * refreshData on the thread that constructed the client, which must have a Looper for the Handler
 * field to be created.
 */
package com.renlerix.drinker.net.websocket;

import android.os.Handler;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renlerix.drinker.conpoment.constants.ConstValues;
import com.renlerix.drinker.net.bean.SocketBaseResp;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class JWebSocketClient2User extends WebSocketClient {
    private final static long HEART_BEAT_RATE = 15 * 1000;
    private WebSocketConnectListener webSocketConnectListener;
    /**
     * userid is appended unencoded as receiptId. URI.create throws IllegalArgumentException if the
     * assembled string is not a valid URI.
     */
    public JWebSocketClient2User(String userid) {
        super(URI.create(ConstValues.SOCKET_URL + "?tokenId="+ SPUtils.getInstance().getString("tokenId")+"&receiptId="+userid));
    }

    public void setWebSocketConnectListener(WebSocketConnectListener webSocketConnectListener) {
        this.webSocketConnectListener = webSocketConnectListener;
    }

    /**
     * Handler 心跳
     */
    private Handler heartHandler = new Handler();
    private Runnable hearRunable = new Runnable() {

        @Override
        public void run() {
        }
    };


    public void doConnect() {
        connect();
    }

    private void doHeartPing() {
        JsonObject object = new JsonObject();
        object.addProperty("message", "38");
        object.addProperty("type", "2");
        safeSend(object.toString());
    }


    /**
     * addProperty with an int stores a JSON number. For example, queryMap(42) sends
     * {"message":42,"receiptId":42,"type":"2"}, with the order id in both fields and type as a
     * string.
     */
    public void queryMap(int orderId){

        JsonObject object = new JsonObject();
        object.addProperty("message", orderId);
        object.addProperty("receiptId", orderId);
        object.addProperty("type", "2");

        safeSend(object.toString());
    }

    public void sendMessage(String msg, String type) {
        JsonObject object = new JsonObject();
        object.addProperty("message", msg);
        object.addProperty("type", type);
        safeSend(object.toString());

    }

    private void safeSend(String data) {
        try {
            send(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean checkConnect() {
        if (isClosed()) {
            reconnect();
            return false;
        } else {
            return true;
        }
    }


    @Override
    public void onOpen(ServerHandshake handshakedata) {
        Log.e("JWebSocketClient2", "onOpen()");
        if (webSocketConnectListener != null) {
            webSocketConnectListener.onConnect();
        }
    }

    @Override
    public void onMessage(String message) {
        Log.e("JWebSocketClient2", "onMessage()");
        SocketBaseResp result = new Gson().fromJson(message, SocketBaseResp.class);
        // The listener is not null-checked here, so setWebSocketConnectListener must be called
        // before the first message arrives. Otherwise the posted lambda throws a
        // NullPointerException on the handler's thread.
        heartHandler.post(() -> webSocketConnectListener.refreshData(message, 0));
    }

    /**
     * Only logs; the listener is not told that the connection closed.
     */
    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.e("JWebSocketClient2", "onClose()");

    }

    @Override
    public void onError(Exception ex) {
        Log.e("JWebSocketClient2", "onError()");
    }

    public interface WebSocketConnectListener {
         void onConnect();
        void authFinish(int payStatus);
        void refreshData(String s,int flage);
        void onClose();
    }

}
