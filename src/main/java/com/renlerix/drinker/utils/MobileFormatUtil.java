package com.renlerix.drinker.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class MobileFormatUtil {

    /**
     * Hides the middle four digits of an 11-digit mobile number: 13812345678 → 138****5678.
     */
    public static String format(String mobile) {
        if (mobile == null || mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to epoch milliseconds; 0 when it cannot be read.
     */
    public static long fromDateStringToLong(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
