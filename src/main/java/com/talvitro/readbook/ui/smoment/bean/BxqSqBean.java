package com.talvitro.readbook.ui.smoment.bean;

/**
 * A request to join a class ("classRing/getClassRingUserApplyClass" data[]).
 */
public class BxqSqBean {
}
