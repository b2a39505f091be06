package com.talvitro.readbook.ui.mine.member.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A member tier (Gson, "vip/getVips" data.vips[]). ustype "1" means the user is a member of it. Its
 * privileges and price plans are rows of the member grid.
 */
public class MemberBean {

    private String id;
    private String name;
    private String backdrop;
    private String photoUrl;
    private String img;
    private String ustype;
    private String overTime;
    private List<VipChargeBean> vipCharges;
    private List<PriceBean> vipPrices;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBackdrop() {
        return backdrop;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getImg() {
        return img;
    }

    public String getUstype() {
        return ustype;
    }

    public String getOverTime() {
        return overTime;
    }

    public List<VipChargeBean> getVipCharges() {
        return vipCharges;
    }

    public List<PriceBean> getVipPrices() {
        return vipPrices;
    }

    /**
     * A privilege of the tier: its name and icon path. Three of them share a row.
     */
    public static class VipChargeBean implements MultiItemEntity {

        private String name;
        private String img;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        @Override
        public int getItemType() {
            return 25;
        }
    }
}
