package com.talvitro.readbook.ui.mine.kecheng.bean;

/**
 * A watched item of the history list; type "0" has no detail page.
 */
public class MyHisBean {

    private String id;
    private String img;
    private String name;
    private String type;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
