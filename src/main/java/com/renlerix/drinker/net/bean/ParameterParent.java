/*
 * Pairs an id and a name with the AlcoholParameter list under them, and is filled through setters.
 */
package com.renlerix.drinker.net.bean;

import java.util.List;

/**
 * The parameters sharing one parameterId, grouped for the filter dialog.
 */
public class ParameterParent {
    private List<AlcoholParameter> alcoholParameters;
    private int id;
    private String name;

    public List<AlcoholParameter> getAlcoholParameters() {
        return alcoholParameters;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through
     * getAlcoholParameters.
     */
    public void setAlcoholParameters(List<AlcoholParameter> alcoholParameters) {
        this.alcoholParameters = alcoholParameters;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
