/*
 * Wraps a single paramValue String, read through its only getter.
 */
package com.renlerix.drinker.net.bean;

public class ImageBg {
    private String paramValue;

    public String getParamValue() {
        return paramValue;
    }
}
