package com.talvitro.readbook.model.bean.home;

/**
 * A section header row of a multitype list; title is the text it shows.
 */
public class CzIndexMore {

    private String title;
    private String id;

    public CzIndexMore(String title, String id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }
}
