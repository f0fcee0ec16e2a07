package com.renlerix.drinker.utils;

public class CommonUtils {
    private static long sLastClickTime;

    /**
     * True when called again within 800 ms of the last call.
     */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - sLastClickTime < 800;
        sLastClickTime = now;
        return fast;
    }
}
