/*
 * Holds four text values with getters and no setters, so they come only from deserialization; a
 * key absent from the JSON leaves its field null.
 */
package com.talvitro.readbook.ui.classes.bean;

/**
 * A recorded course type (Gson, "getLbcurriculumType" data[]).
 */
public class ClassTypeBean {

    private String id;
    private String name;
    private String imgUrl;
    private String imgUrlIcon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgUrlIcon() {
        return imgUrlIcon;
    }
}
