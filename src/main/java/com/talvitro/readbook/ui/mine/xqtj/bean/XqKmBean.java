/*
 * Holds one recent course row as an immutable id, name and duration, all strings; XqtjKmViewBinder
 * shows the name and appends 分钟 to the duration.
 */
package com.talvitro.readbook.ui.mine.xqtj.bean;

/**
 * A recently studied course and its duration.
 */
public class XqKmBean {

    private String id;
    private String name;
    private String duration;

    public XqKmBean(String id, String name, String duration) {
        this.id = id;
        this.name = name;
        this.duration = duration;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDuration() {
        return duration;
    }
}
