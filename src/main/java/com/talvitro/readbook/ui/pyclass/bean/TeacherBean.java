package com.talvitro.readbook.ui.pyclass.bean;

/**
 * The teacher shown on the teacher page.
 */
public class TeacherBean {
}
