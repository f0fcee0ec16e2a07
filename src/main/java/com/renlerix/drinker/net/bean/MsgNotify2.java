/*
 * One message with its name, detail text, creation time, msgId and a raw int linkType that this
 * class does not interpret.
 */
package com.renlerix.drinker.net.bean;

public class MsgNotify2 {
    private String createTime;
    private String detail;
    private int linkType;
    private int msgId;
    private String name;

    public String getCreateTime() {
        return createTime;
    }

    public String getDetail() {
        return detail;
    }

    public int getLinkType() {
        return linkType;
    }

    public int getMsgId() {
        return msgId;
    }

    public String getName() {
        return name;
    }
}
