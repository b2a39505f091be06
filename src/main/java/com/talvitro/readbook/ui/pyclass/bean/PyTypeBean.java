package com.talvitro.readbook.ui.pyclass.bean;

/**
 * A recorded course type ("lbCurriculum/getLbcurriculumType" data[]).
 */
public class PyTypeBean {
}
