package com.renlerix.drinker.net.bean;

/**
 * Reply of the single-file upload, not wrapped in BaseResponse.
 */
public class File1CallBack {
    private String state;
    private UrlBean url;

    public String getState() {
        return state;
    }

    public UrlBean getUrl() {
        return url;
    }

    public static class UrlBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
