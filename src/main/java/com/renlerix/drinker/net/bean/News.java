package com.renlerix.drinker.net.bean;

public class News {
    private String author;
    private String content;
    private String title;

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
