/*
 * Holds one coupon that an order can use. It is Serializable, so it can be put in a Bundle or
 * Intent and passed between screens.
 */
package com.talvitro.readbook.model.bean.mine;

import java.io.Serializable;

/**
 * A coupon the order can use. Times are "yyyy-MM-dd HH:mm:ss".
 */
public class YouHuiKBean implements Serializable {

    /**
     * This id is what sets this class apart from YouHuiBean, which has no coupon id.
     */
    private String couponsId;
    private String couponsName;
    private String price;
    private String condition;
    private String instructions;
    /**
     * The start and end of use are plain strings in the form "yyyy-MM-dd HH:mm:ss", such as
     * "2000-01-01 00:00:00". Parse them with that pattern before comparing them.
     */
    private String useStartTime;
    private String useEndTime;

    public String getCouponsId() {
        return couponsId;
    }

    public String getCouponsName() {
        return couponsName;
    }

    public String getPrice() {
        return price;
    }

    public String getCondition() {
        return condition;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public String getUseEndTime() {
        return useEndTime;
    }
}
