package com.talvitro.readbook.ui.main.bean;

/**
 * A course being broadcast now (Gson, "getUserCurrOutline" data[]). allCount is set on the client.
 */
public class PlayingBean {

    private String currId;
    private String name;
    private String startTime;
    private int allCount;

    public String getCurrId() {
        return currId;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }
}
