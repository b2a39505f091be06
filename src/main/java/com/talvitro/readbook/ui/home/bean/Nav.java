package com.talvitro.readbook.ui.home.bean;

/**
 * A navigation entry; img is a path on the media host.
 */
public class Nav {

    private String name;
    private String img;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
