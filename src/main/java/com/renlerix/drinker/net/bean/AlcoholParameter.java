/*
 * Pairs an id and name with the parameterId and parameterName they belong under, plus a pname
 * field; getters only, so it is filled by deserialization.
 */
package com.renlerix.drinker.net.bean;

public class AlcoholParameter {
    private int id;
    private String name;
    private int parameterId;
    private String parameterName;
    private String pname;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getParameterId() {
        return parameterId;
    }

    public String getParameterName() {
        return parameterName;
    }

    public String getPname() {
        return pname;
    }
}
