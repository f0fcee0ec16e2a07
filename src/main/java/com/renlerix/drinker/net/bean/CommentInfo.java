/*
 * Holds comment data for one order, with bartender fields and scores at the top level and a list
 * of per-product CommentDTOsBean entries. Each entry carries prices, a discount flag, a score,
 * text, an image URL and a list of LocalMedia photos. Both levels are plain mutable holders with
 * no validation or derived values. The Javadoc blocks list the expected keys with placeholder
 * values.
 */
package com.renlerix.drinker.net.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class CommentInfo {
    /**
     * bartenderId : 0
     * bartenderImgUrl : string
     * bartenderName : string
     * bartenderScore : 0
     * commentDTOs : [{"alcoholImgUrl":"string","alcoholName":"string","bartenderId":0,"content":"string","disPrice":0,"imgUrl":"string","isDisCount":0,"oprductId":0,"price":0,"productId":0,"score":0}]
     * orderId : 0
     * saleTotal : 0
     */

    private float score;
    /**
     * Each entry also has its own bartenderId; setting one level never changes the other.
     */
    private int bartenderId;
    private String bartenderImgUrl;
    private String bartenderName;
    /**
     * A double, while both score fields in this class are floats.
     */
    private double bartenderScore;
    private int orderId;
    private int saleTotal;
    /**
     * Null until set; the getter returns the same list, so adding entries through it changes this
     * object.
     */
    private List<CommentDTOsBean> commentDTOs;

    /**
     * The top-level score is a float and is missing from the key list above, so it is kept apart
     * from bartenderScore.
     */
    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getBartenderId() {
        return bartenderId;
    }

    public void setBartenderId(int bartenderId) {
        this.bartenderId = bartenderId;
    }

    public String getBartenderImgUrl() {
        return bartenderImgUrl;
    }

    public void setBartenderImgUrl(String bartenderImgUrl) {
        this.bartenderImgUrl = bartenderImgUrl;
    }

    public String getBartenderName() {
        return bartenderName;
    }

    public void setBartenderName(String bartenderName) {
        this.bartenderName = bartenderName;
    }

    public double getBartenderScore() {
        return bartenderScore;
    }

    public void setBartenderScore(double bartenderScore) {
        this.bartenderScore = bartenderScore;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getSaleTotal() {
        return saleTotal;
    }

    public void setSaleTotal(int saleTotal) {
        this.saleTotal = saleTotal;
    }

    public List<CommentDTOsBean> getCommentDTOs() {
        return commentDTOs;
    }

    public void setCommentDTOs(List<CommentDTOsBean> commentDTOs) {
        this.commentDTOs = commentDTOs;
    }

    /**
     * One per-product entry; photos has no listed key and holds LocalMedia objects, while imgUrl
     * is a separate String.
     */
    public static class CommentDTOsBean {
        /**
         * alcoholImgUrl : string
         * alcoholName : string
         * bartenderId : 0
         * content : string
         * disPrice : 0
         * imgUrl : string
         * isDisCount : 0
         * oprductId : 0
         * price : 0
         * productId : 0
         * score : 0
         */

        private String alcoholImgUrl;
        private String alcoholName;
        private int bartenderId;
        /**
         * price and disPrice are both stored, and nothing here chooses between them based on
         * isDisCount; callers decide which to show.
         */
        private double disPrice;
        /**
         * An int flag, not a boolean, so callers test it against a number.
         */
        private int isDisCount;
        /**
         * oprductId and productId are two separate ints, both present in the key list above;
         * neither is copied into the other.
         */
        private int oprductId;
        private double price;
        private int productId;
        /**
         * A float, so half steps such as 4.5 are held exactly.
         */
        private float score;
        /**
         * Null until setPhotos runs; the list reference is stored as given.
         */
        private List<LocalMedia> photos;


        /**
         * Returns the stored list itself, so changes made through it show up in this entry.
         */
        public List<LocalMedia> getPhotos() {
            return photos;
        }

        public void setPhotos(List<LocalMedia> photos) {
            this.photos = photos;
        }

        private String content;
        private String imgUrl;
        public String getAlcoholImgUrl() {
            return alcoholImgUrl;
        }

        public void setAlcoholImgUrl(String alcoholImgUrl) {
            this.alcoholImgUrl = alcoholImgUrl;
        }

        public String getAlcoholName() {
            return alcoholName;
        }

        public void setAlcoholName(String alcoholName) {
            this.alcoholName = alcoholName;
        }

        public int getBartenderId() {
            return bartenderId;
        }

        public void setBartenderId(int bartenderId) {
            this.bartenderId = bartenderId;
        }

        public double getDisPrice() {
            return disPrice;
        }

        public void setDisPrice(double disPrice) {
            this.disPrice = disPrice;
        }

        public int getIsDisCount() {
            return isDisCount;
        }

        public void setIsDisCount(int isDisCount) {
            this.isDisCount = isDisCount;
        }

        public int getOprductId() {
            return oprductId;
        }

        public void setOprductId(int oprductId) {
            this.oprductId = oprductId;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
