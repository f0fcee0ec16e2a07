/*
 * Wraps one RegisterBean, set by the constructor and replaceable via setBean; the field is
 * package-private.
 */
package com.renlerix.drinker.event;

import com.renlerix.drinker.entity.RegisterBean;

public class RegisterBeanEvent {

    public RegisterBeanEvent(RegisterBean bean){
        this.bean = bean;
    }

    public RegisterBean getBean() {
        return bean;
    }

    public void setBean(RegisterBean bean) {
        this.bean = bean;
    }

    RegisterBean bean;

}
