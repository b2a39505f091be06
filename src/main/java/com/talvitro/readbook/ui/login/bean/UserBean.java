/*
 * LitePal-persisted record of a saved account: user id, phone, password and avatar URL. Values are
 * set only through the four-argument constructor and read through getters.
 */
package com.talvitro.readbook.ui.login.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 保存过的账号（LitePal 表）
 */
public class UserBean extends LitePalSupport {
    private long userId;
    private String phone;
    private String pass;
    private String photoUrl;

    /**
     * LitePal uses this no-argument constructor to build the objects for rows it reads back.
     */
    public UserBean() {
    }

    public UserBean(long userId, String phone, String pass, String photoUrl) {
        this.userId = userId;
        this.phone = phone;
        this.pass = pass;
        this.photoUrl = photoUrl;
    }

    public long getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public String getPass() {
        return pass;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
