package com.talvitro.readbook.ui.mine.member.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A live course of a member tier (Gson, "vip/getVipZbCurrs" data.list[]).
 */
public class MemZbBean implements MultiItemEntity {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    /**
     * Course name, shown in the grid cell.
     */
    public String getName() {
        return name;
    }

    /**
     * Two-column grid cell.
     */
    @Override
    public int getItemType() {
        return 20;
    }
}
