package com.talvitro.readbook.model.bean.xqcp;

/**
 * Only used as a row view's tag.
 */
public class XqDataBean {
}
