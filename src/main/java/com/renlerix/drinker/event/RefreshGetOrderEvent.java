package com.renlerix.drinker.event;

/**
 * Asks the order tabs to reload; type 0 means all tabs.
 */
public class RefreshGetOrderEvent {
    private int type;

    public int getType() {
        return type;
    }
}
