package com.renlerix.drinker.net.bean;

import java.util.List;

/**
 * One page of a paged query; totalCount counts all pages.
 */
public class BaseList<T> {
    private List<T> list;
    private int totalCount;

    public List<T> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
