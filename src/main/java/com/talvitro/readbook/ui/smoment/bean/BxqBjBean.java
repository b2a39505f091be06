/*
 * Holds one class card's values, every one kept as a string, counts included, so callers parse
 * numbers themselves.
 */
package com.talvitro.readbook.ui.smoment.bean;

/**
 * A class of the class ring. isCreator "1" for the creator; status "0" means the class is banned;
 * applyNum is an int string.
 */
public class BxqBjBean {

    /**
     * Any field stays null when the reply lacks its key, and each getter returns it as stored.
     */
    private String id;
    private String name;
    private String img;
    private String gradeId;
    private String gradeName;
    private String serialNumber;
    /**
     * userNum and classUserNum are separate values; CreateBjFragment sends userNum when it saves.
     */
    private String userNum;
    private String classUserNum;
    private String issueNum;
    private String notSubmitNum;
    /**
     * Compared as strings, so only the exact text "1" marks the creator.
     */
    private String isCreator;
    private String applyNum;
    private String status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getUserNum() {
        return userNum;
    }

    public String getClassUserNum() {
        return classUserNum;
    }

    public String getIssueNum() {
        return issueNum;
    }

    public String getNotSubmitNum() {
        return notSubmitNum;
    }

    public String getIsCreator() {
        return isCreator;
    }

    public String getApplyNum() {
        return applyNum;
    }

    public String getStatus() {
        return status;
    }
}
