package com.talvitro.readbook.ui.mine.member.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A price plan of a member tier; tapping it opens the payment.
 */
public class PriceBean implements MultiItemEntity {

    private String id;
    private String price;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Full-width row.
     */
    @Override
    public int getItemType() {
        return 26;
    }
}
