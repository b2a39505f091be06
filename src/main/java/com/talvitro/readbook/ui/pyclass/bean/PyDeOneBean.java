package com.talvitro.readbook.ui.pyclass.bean;

/**
 * A top-level entry of a course outline. setExpand(true) marks the entry to show opened.
 */
public class PyDeOneBean extends OutlineNode {

    public void setExpand(boolean expand) {
        setExpanded(expand);
    }
}
