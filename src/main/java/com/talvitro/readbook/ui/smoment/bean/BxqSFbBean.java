/*
 * Holds one task as a student's list shows it, every value a string. It has the only setter in
 * these beans, for classId.
 */
package com.talvitro.readbook.ui.smoment.bean;

/**
 * A task of a class as a student sees it (Gson, data.list[]). classId is set on the client.
 */
public class BxqSFbBean {

    private String issueId;
    private String subjectImg;
    private String teacherName;
    private String title;
    private String content;
    private String deadline;
    private String isOff;
    /**
     * isSubmit and isOff are text flags, compared as strings.
     */
    private String isSubmit;
    private String submitUserNum;
    private String notSubmitUserNum;
    /**
     * Stays null until setClassId is called, unless the reply itself carries the key.
     */
    private String classId;

    public String getIssueId() {
        return issueId;
    }

    public String getSubjectImg() {
        return subjectImg;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getIsOff() {
        return isOff;
    }

    public String getIsSubmit() {
        return isSubmit;
    }

    public String getSubmitUserNum() {
        return submitUserNum;
    }

    public String getNotSubmitUserNum() {
        return notSubmitUserNum;
    }

    public String getClassId() {
        return classId;
    }

    /**
     * Overwrites any classId the reply supplied.
     */
    public void setClassId(String classId) {
        this.classId = classId;
    }
}
