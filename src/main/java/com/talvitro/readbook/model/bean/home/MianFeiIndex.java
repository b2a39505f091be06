/*
 * Holds one free course card as Gson reads it: id, image, name, purchase count, price, start time
 * and an enrolment flag, all read through getters.
 */
package com.talvitro.readbook.model.bean.home;

/**
 * A free course card; ustype "1" means enrolled.
 */
public class MianFeiIndex {

    /**
     * This id is an int, unlike the string ids of the other course cards.
     */
    private int id;
    private String currImg;
    private String name;
    private int purchaseJ;
    /**
     * Only "1" means enrolled. Comparing with "1".equals(ustype) also copes with a null value.
     */
    private String ustype;
    private double price;
    private String curriculumStart;

    public int getId() {
        return id;
    }

    public String getCurrImg() {
        return currImg;
    }

    public String getName() {
        return name;
    }

    public int getPurchaseJ() {
        return purchaseJ;
    }

    public String getUstype() {
        return ustype;
    }

    public double getPrice() {
        return price;
    }

    public String getCurriculumStart() {
        return curriculumStart;
    }
}
