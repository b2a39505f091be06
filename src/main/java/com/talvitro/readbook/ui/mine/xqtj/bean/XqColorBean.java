package com.talvitro.readbook.ui.mine.xqtj.bean;

/**
 * A legend chip of the subject chart: colour "#RRGGBB" and subject name.
 */
public class XqColorBean {

    private String color;
    private String name;

    public XqColorBean(String color, String name) {
        this.color = color;
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public String getName() {
        return name;
    }
}
