/*
 * An article category: an int id and a name.
 */
package com.renlerix.drinker.net.bean;

public class NewsType {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
