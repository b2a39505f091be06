package com.talvitro.readbook.ui.mine.xqtj.bean;

/**
 * The footer row of the course list; expanded is true when the whole list shows.
 */
public class XqKmBottomBean {

    private String text;
    private boolean expanded;

    public XqKmBottomBean(String text, boolean expanded) {
        this.text = text;
        this.expanded = expanded;
    }

    public String getText() {
        return text;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
