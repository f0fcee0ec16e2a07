/*
 * Request body for a refund: the id it refers to, a type code, a description, images in one
 * string, and a list of RefundAlcoholsBean entries. Each entry gives an oalcoholId and a num of
 * units as ints, unlike the string-valued OrderShowInfoBody.
 */
package com.renlerix.drinker.net.body;

import java.util.List;

public class RefundBody {
    private String description;
    private int id;
    private String imgs;
    private List<RefundAlcoholsBean> refundAlcohols;
    private int type;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setRefundAlcohols(List<RefundAlcoholsBean> refundAlcohols) {
        this.refundAlcohols = refundAlcohols;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class RefundAlcoholsBean {
        private int num;
        private int oalcoholId;

        public void setNum(int num) {
            this.num = num;
        }

        public void setOalcoholId(int oalcoholId) {
            this.oalcoholId = oalcoholId;
        }
    }
}
