package com.talvitro.readbook.ui.smoment.bean;

import java.util.List;

/**
 * The attached pictures of a handed-in task.
 */
public class ZyTpBean {

    private List<FjBean> tpList;

    public List<FjBean> getTpList() {
        return tpList;
    }

    public void setTpList(List<FjBean> tpList) {
        this.tpList = tpList;
    }
}
