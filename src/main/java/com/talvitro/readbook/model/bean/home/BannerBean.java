package com.talvitro.readbook.model.bean.home;

/**
 * A banner image; img is a path on the image host.
 */
public class BannerBean {

    private String img;

    public String getImg() {
        return img;
    }
}
