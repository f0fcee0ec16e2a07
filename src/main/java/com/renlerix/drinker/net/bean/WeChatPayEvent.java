package com.renlerix.drinker.net.bean;

/**
 * Posted when the WeChat payment screen gets its result.
 */
public class WeChatPayEvent {
    private int errCode;

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
}
