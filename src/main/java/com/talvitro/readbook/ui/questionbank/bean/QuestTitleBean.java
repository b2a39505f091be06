/*
 * Plain holder for one question number chip: id and name strings, a select flag the caller sets
 * and reads, and isAnswer kept as a string, so a check must compare it with "1" rather than test a
 * boolean.
 */
package com.talvitro.readbook.ui.questionbank.bean;

/**
 * A question number chip. isAnswer "1" once the question is answered.
 */
public class QuestTitleBean {

    private String id;
    private String name;
    private boolean select;
    private String isAnswer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getIsAnswer() {
        return isAnswer;
    }

    public void setIsAnswer(String isAnswer) {
        this.isAnswer = isAnswer;
    }
}
