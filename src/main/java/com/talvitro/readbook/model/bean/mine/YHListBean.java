/*
 * Holds one claimable coupon: its id, name, condition, price and claim state.
 */
package com.talvitro.readbook.model.bean.mine;

/**
 * A coupon that can be claimed. draw "0" means not claimed yet.
 */
public class YHListBean {

    private String couponsId;
    private String couponsName;
    private String condition;
    private String price;
    /**
     * This is the only field with a setter, so a row's claim state can change in place after a
     * claim. "0" is the unclaimed value.
     */
    private String draw;

    public String getCouponsId() {
        return couponsId;
    }

    public String getCouponsName() {
        return couponsName;
    }

    public String getCondition() {
        return condition;
    }

    public String getPrice() {
        return price;
    }

    public String getDraw() {
        return draw;
    }

    public void setDraw(String draw) {
        this.draw = draw;
    }
}
