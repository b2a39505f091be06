package com.talvitro.readbook.ui.smoment.bean;

/**
 * A cover or template picture of the class ring.
 */
public class BxqFmBean {

    private String id;
    private String name;
    private String img;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
