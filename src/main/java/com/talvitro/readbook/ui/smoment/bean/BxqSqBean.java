package com.talvitro.readbook.ui.smoment.bean;

/**
 * A request to join a class ("classRing/getClassRingUserApplyClass" data[]): the request's id, and
 * the applicant's name, avatar path and request time as the request list row shows them.
 */
public class BxqSqBean {

    private String id;
    private String userName;
    private String userImg;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getCreateTime() {
        return createTime;
    }
}
