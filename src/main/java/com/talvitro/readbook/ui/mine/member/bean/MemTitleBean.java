package com.talvitro.readbook.ui.mine.member.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A title row of the member grid.
 */
public class MemTitleBean implements MultiItemEntity {

    private String title;

    public MemTitleBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Full-width row.
     */
    @Override
    public int getItemType() {
        return 24;
    }
}
