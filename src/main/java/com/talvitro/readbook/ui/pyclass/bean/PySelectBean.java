package com.talvitro.readbook.ui.pyclass.bean;

/**
 * A textbook version of the recorded courses ("lbCurriculum/getLbversion" data[]).
 */
public class PySelectBean {
}
