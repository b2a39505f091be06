package com.talvitro.readbook.ui.pyclass.bean;

/**
 * A textbook version of the recorded courses ("lbCurriculum/getLbversion" data[]).
 */
public class PySelectBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
