/*
 * Wraps one ForgetPasswordBean, set by the constructor and replaceable through setBean.
 */
package com.renlerix.drinker.event;

import com.renlerix.drinker.entity.ForgetPasswordBean;

public class ForgetPasswordBeanEvent {
    public ForgetPasswordBeanEvent(ForgetPasswordBean bean) {
        this.bean = bean;
    }

    public ForgetPasswordBean getBean() {
        return bean;
    }

    public void setBean(ForgetPasswordBean bean) {
        this.bean = bean;
    }

    /**
     * Package-private, so same-package code can also read or replace it directly.
     */
    ForgetPasswordBean bean;

}
