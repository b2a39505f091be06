/*
 * Plain holder for one answer option: its option and value strings, a select flag and the index of
 * its question. It is Serializable because QuestAllBean keeps its options in a list, and whole
 * question lists are put into a Bundle.
 */
package com.talvitro.readbook.ui.questionbank.bean;

import java.io.Serializable;

/**
 * An option of a question; parentIndex is the index of its question.
 */
public class QuestXxBean implements Serializable {

    private String option;
    private String value;
    private boolean select;
    private int parentIndex;

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }
}
