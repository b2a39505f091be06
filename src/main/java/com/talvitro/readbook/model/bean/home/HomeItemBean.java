package com.talvitro.readbook.model.bean.home;

/**
 * Only used as a row view's tag.
 */
public class HomeItemBean {
}
