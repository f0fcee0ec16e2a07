/*
 * Request body naming a bartender, an order type and the wanted items; each EntityListBean pairs
 * an alcohol id and an entry id with a quantity. Every value is a String, quantity included, so a
 * count of 3 is set as "3".
 */
package com.renlerix.drinker.net.body;

import java.util.List;

public class OrderShowInfoBody {
    private String bartenderId;
    private List<EntityListBean> entityList;
    private String type;

    public void setBartenderId(String bartenderId) {
        this.bartenderId = bartenderId;
    }

    /**
     * Returns the very list given to setEntityList, so changes made to it after setting show in
     * the body.
     */
    public List<EntityListBean> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<EntityListBean> entityList) {
        this.entityList = entityList;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class EntityListBean {
        private String alcoholId;
        private String id;
        private String quantity;

        public void setAlcoholId(String alcoholId) {
            this.alcoholId = alcoholId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }
    }
}
