package com.talvitro.readbook.ui.pyclass.bean;

/**
 * A recorded course type ("lbCurriculum/getLbcurriculumType" data[]).
 */
public class PyTypeBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
