package com.talvitro.readbook.ui.pyclass.bean;

/**
 * A playable leaf of a course outline; position is the index of its top-level item.
 */
public class VideoTitleBean {

    private String id;
    private String name;
    private int position;

    public VideoTitleBean(String id, String name, int position) {
        this.id = id;
        this.name = name;
        this.position = position;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }
}
