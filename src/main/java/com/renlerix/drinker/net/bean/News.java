/*
 * One article with id, title, author and content text, filled by deserialization since it has only
 * getters.
 */
package com.renlerix.drinker.net.bean;

public class News {
    private int id;
    private String author;
    private String content;
    private String title;

    public int getId() {
        return id;
    }

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
