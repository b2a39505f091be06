/*
 * Carries the title text and id of the notice row under the coupon list. Both are set in the
 * constructor, and no setter changes them later.
 */
package com.talvitro.readbook.model.bean.home;

/**
 * The notice row under the coupon list.
 */
public class JpIndexMore {

    private String title;
    private String id;

    public JpIndexMore(String title, String id) {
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
