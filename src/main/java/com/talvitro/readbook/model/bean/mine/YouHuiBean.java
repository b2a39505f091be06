package com.talvitro.readbook.model.bean.mine;

import java.io.Serializable;

/**
 * A coupon of the user (or one an order cannot use). Times are "yyyy-MM-dd HH:mm:ss".
 */
public class YouHuiBean implements Serializable {

    private String couponsName;
    private String price;
    private String condition;
    private String instructions;
    private String useStartTime;
    private String useEndTime;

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
