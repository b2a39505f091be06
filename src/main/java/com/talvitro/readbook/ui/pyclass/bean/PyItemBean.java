/*
 * Holds one course row exactly as read from JSON: every field is a string with a getter and no
 * setter, so values come only from deserialization and absent keys stay null.
 */
package com.talvitro.readbook.ui.pyclass.bean;

/**
 * A recorded course package. schedule is an int string 0-100; lastPlay "1" marks the last one
 * played.
 */
public class PyItemBean {

    private String id;
    private String name;
    private String imgUrl;
    private String imgUrlPC;
    private String overTime;
    private String teacherName;
    /**
     * Text, not a number; callers parse it before use.
     */
    private String schedule;
    private String lastPlay;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgUrlPC() {
        return imgUrlPC;
    }

    public String getOverTime() {
        return overTime;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getSchedule() {
        return schedule;
    }

    public String getLastPlay() {
        return lastPlay;
    }
}
