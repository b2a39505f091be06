/*
 * Holds one training camp as Gson reads it: id, name, end time, number of people joined and two
 * topic counts.
 */
package com.talvitro.readbook.model.bean.xly;

/**
 * A training camp. endTime is "yyyy-MM-dd HH:mm".
 */
public class XLYBean {

    private int id;
    private String name;
    /**
     * The end time is a string in the form "yyyy-MM-dd HH:mm", with no seconds. Parse it with
     * exactly that pattern.
     */
    private String endTime;
    private int joinNum;
    private int myTopicNum;
    private int topicNum;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public int getMyTopicNum() {
        return myTopicNum;
    }

    public int getTopicNum() {
        return topicNum;
    }
}
