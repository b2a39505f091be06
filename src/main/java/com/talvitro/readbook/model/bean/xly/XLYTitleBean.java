package com.talvitro.readbook.model.bean.xly;

/**
 * A topic chip of a camp. isAnswer "0" means not answered.
 */
public class XLYTitleBean {

    private String name;
    private String isAnswer;
    private boolean select;

    public String getName() {
        return name;
    }

    public String getIsAnswer() {
        return isAnswer;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
