package com.talvitro.readbook.base;

/**
 * What every contract's View extends: the screen side a presenter is attached to.
 */
public interface BaseView {
}
