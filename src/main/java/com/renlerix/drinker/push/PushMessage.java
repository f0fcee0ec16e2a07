package com.renlerix.drinker.push;

/**
 * The extras of a push; type selects the screen, orderId the record.
 */
public class PushMessage {
    private String orderId;
    private String type;

    public String getOrderId() {
        return orderId;
    }

    public String getType() {
        return type;
    }
}
