/*
 * One stock record: a name, an int quantity, a remark, and createTime kept as a plain string
 * rather than a parsed date.
 */
package com.renlerix.drinker.net.bean;

public class StockRecord {
    private String name;
    private int quantity;
    private String remark;
    private String createTime;

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }
}
