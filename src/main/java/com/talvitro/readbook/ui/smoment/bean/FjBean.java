package com.talvitro.readbook.ui.smoment.bean;

/**
 * An attached picture; path is on the storage host.
 */
public class FjBean {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
