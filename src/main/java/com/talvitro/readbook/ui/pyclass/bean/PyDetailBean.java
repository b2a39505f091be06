package com.talvitro.readbook.ui.pyclass.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.JsonArray;

/**
 * A recorded course's detail ("lbCurriculum/getLbCurrDetails" data). lbCurrOutline is the outline
 * tree, each node {id, pid, lbCurrId, name, playUrl, classNum, playNum, isPlay, data:[children]};
 * lboutlineId is the lesson last played; isCollect "1" when the user has collected the course.
 */
public class PyDetailBean {

    private String id;
    private String name;
    private String teacherId;
    private String teacherName;
    private String isCollect;

    /**
     * Kept as Gson's own tree, which keeps numbers as written (an id 12 stays "12", not "12.0"),
     * and handed out as a fastjson array.
     */
    private JsonArray lbCurrOutline;
    private String lboutlineId;

    public JSONArray getLbCurrOutline() {
        return lbCurrOutline == null ? null : JSON.parseArray(lbCurrOutline.toString());
    }

    public String getLboutlineId() {
        return lboutlineId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getIsCollect() {
        return isCollect;
    }
}
