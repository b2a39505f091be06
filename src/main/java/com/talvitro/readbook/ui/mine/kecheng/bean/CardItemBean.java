package com.talvitro.readbook.ui.mine.kecheng.bean;

/**
 * A study card. type: "0" expired, "1" trial / to renew; cardType "2" has no detail page, "4" opens
 * it in mode 1. overTime is "yyyy-MM-dd HH:mm:ss".
 */
public class CardItemBean {

    private String id;
    private String name;
    private String type;
    private String cardType;
    private String overTime;
    private String price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getCardType() {
        return cardType;
    }

    public String getOverTime() {
        return overTime;
    }

    public String getPrice() {
        return price;
    }
}
