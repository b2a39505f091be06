package com.talvitro.readbook.model.bean.xly;

/**
 * An answer of a camp topic; img is the avatar path.
 */
public class XLYDetailBean {

    private String name;
    private String time;
    private String img;
    private String answer;
    private String answerImg;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getImg() {
        return img;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnswerImg() {
        return answerImg;
    }
}
