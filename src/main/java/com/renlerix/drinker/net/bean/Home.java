/*
 * Groups banner entries, ad entries and full product records in one reply.
 */
package com.renlerix.drinker.net.bean;

import java.util.List;

public class Home {
    private List<BannersBean> banners;
    private List<AdBean> ad;
    /**
     * Full AlcoholDetail records, not summaries.
     */
    private List<AlcoholDetail> alcohols;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public List<AdBean> getAd() {
        return ad;
    }

    public List<AlcoholDetail> getAlcohols() {
        return alcohols;
    }

    /**
     * type 1 opens the product whose id is content, type 2 the web page at content.
     */
    public static class BannersBean {
        private String content;
        private String imgUrl;
        private int type;

        public String getContent() {
            return content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Inherits content, imgUrl and type, so ads follow the same type rule and can go through any
     * code written for BannersBean.
     */
    public static class AdBean extends BannersBean {
    }
}
