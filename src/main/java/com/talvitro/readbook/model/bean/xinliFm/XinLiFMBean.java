package com.talvitro.readbook.model.bean.xinliFm;

import java.io.Serializable;

/**
 * A psychology FM entry ("mentality/getFMDetails" data), handed to the detail screen in a Bundle.
 */
public class XinLiFMBean implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
