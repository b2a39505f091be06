package com.talvitro.readbook.ui.questionbank.bean;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One question with its options and, after the sheet is handed in, the right answer, the user's
 * answer and whether it was correct. questionTypeId "1" is single choice, "2" multiple choice.
 * selectIds holds the options picked so far ("A" or "A,C"); currs is the optional course linked to
 * the question.
 */
public class QuestAllBean implements Serializable, MultiItemEntity {

    private String questionId;
    private String topic;
    private String questionTypeId;
    private String questionTypeName;
    private String collect;
    private String result;
    private String analysis;
    private String userResult;
    private String isCorrect;
    private String selectIds;
    private int selectIndex;
    private JSONObject currs;
    private List<QuestXxBean> optionList;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getQuestionTypeId() {
        return questionTypeId;
    }

    public void setQuestionTypeId(String questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getUserResult() {
        return userResult;
    }

    public void setUserResult(String userResult) {
        this.userResult = userResult;
    }

    public String getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(String isCorrect) {
        this.isCorrect = isCorrect;
    }

    public String getSelectIds() {
        return selectIds;
    }

    public void setSelectIds(String selectIds) {
        this.selectIds = selectIds;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public JSONObject getCurrs() {
        return currs;
    }

    public void setCurrs(JSONObject currs) {
        this.currs = currs;
    }

    public List<QuestXxBean> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<QuestXxBean> optionList) {
        this.optionList = optionList;
    }

    /**
     * One page per question: 2 for a multiple choice question, 1 for any other.
     */
    @Override
    public int getItemType() {
        return "2".equals(questionTypeId) ? 2 : 1;
    }
}
