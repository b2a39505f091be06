package com.talvitro.readbook.ui.pyclass.bean;

import java.util.List;

/**
 * The teacher shown on the teacher page ("lbCurriculum/getTeacherIntroduce" data), with the
 * teacher's recorded courses.
 */
public class TeacherBean {

    private String id;
    private String name;
    private String imgUrl;
    private String introduce;
    private List<PyItemBean> lbCurriculums;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public List<PyItemBean> getLbCurriculums() {
        return lbCurriculums;
    }
}
