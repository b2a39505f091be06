package com.talvitro.readbook.ui.pyclass.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A node of a course outline (PyDeOneBean at the top, then NodeOneBean, NodeTwoBean, NodeThreeBean). playUrl
 * "1" marks a leaf (a lesson that plays); a branch has its children in data.
 */
public abstract class OutlineNode extends BaseExpandNode {

    private String id;
    private String pid;
    private String lbCurrId;
    private String name;
    private String playUrl;
    private String classNum;
    private String playNum;
    private String isPlay;
    private List<BaseNode> data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getLbCurrId() {
        return lbCurrId;
    }

    public void setLbCurrId(String lbCurrId) {
        this.lbCurrId = lbCurrId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getClassNum() {
        return classNum;
    }

    public void setClassNum(String classNum) {
        this.classNum = classNum;
    }

    public String getPlayNum() {
        return playNum;
    }

    public void setPlayNum(String playNum) {
        this.playNum = playNum;
    }

    public String getIsPlay() {
        return isPlay;
    }

    public void setIsPlay(String isPlay) {
        this.isPlay = isPlay;
    }

    public void setData(List<BaseNode> data) {
        this.data = data;
    }

    /**
     * The children set by setData; null for a leaf.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return data;
    }
}
