/*
 * Holds one published task as its row reads it, every value a string, so callers parse the counts
 * and compare flags as text.
 */
package com.talvitro.readbook.ui.smoment.bean;

/**
 * A task the teacher published to a class. isOff "1" when closed; the counts are int strings.
 */
public class BxqFbBean {

    /**
     * Each field stays null when the reply lacks its key; the getters return it as stored.
     */
    private String issueId;
    private String classId;
    private String className;
    private String subjectImg;
    private String title;
    private String deadline;
    private String isOff;
    /**
     * submitUserNum, notSubmitUserNum, remarkNum, objectiveItemNum and correctNum are all strings
     * and need parsing before any arithmetic.
     */
    private String submitUserNum;
    private String notSubmitUserNum;
    private String remarkNum;
    private String objectiveItemNum;
    private String correctNum;

    public String getIssueId() {
        return issueId;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getSubjectImg() {
        return subjectImg;
    }

    public String getTitle() {
        return title;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getIsOff() {
        return isOff;
    }

    public String getSubmitUserNum() {
        return submitUserNum;
    }

    public String getNotSubmitUserNum() {
        return notSubmitUserNum;
    }

    public String getRemarkNum() {
        return remarkNum;
    }

    public String getObjectiveItemNum() {
        return objectiveItemNum;
    }

    public String getCorrectNum() {
        return correctNum;
    }
}
