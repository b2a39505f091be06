package com.talvitro.readbook.ui.mine.member.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A recorded course of a member tier (Gson, "vip/getVipLbCurrs" data.list[]).
 */
public class MemLbBean implements MultiItemEntity {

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
        return 21;
    }
}
