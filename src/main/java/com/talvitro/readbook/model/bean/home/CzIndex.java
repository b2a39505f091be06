/*
 * Holds one course package card as Gson reads it: name, subjects, start time, prices, a purchase
 * count, a course count and an enrolment flag. It has getters only, so an instance stays as
 * parsed.
 */
package com.talvitro.readbook.model.bean.home;

/**
 * A course package card. subject is a comma list; uctype "1" means enrolled.
 */
public class CzIndex {

    private String id;
    private String jcversion;
    private String collect;
    private String name;
    /**
     * Holds several subjects in one comma-separated string, such as "math,english". Split it on
     * "," to get each subject.
     */
    private String subject;
    private String curriculumStart;
    private int purchaseJ;
    /**
     * If the JSON leaves out a numeric field, Gson leaves it at its primitive default, so a
     * missing price reads as 0.0 and a missing count as 0.
     */
    private double price;
    private double priceOld;
    /**
     * Only "1" means enrolled. "1".equals(uctype) also handles a missing value, which arrives as
     * null.
     */
    private String uctype;
    private int currCount;

    public String getId() {
        return id;
    }

    public String getJcversion() {
        return jcversion;
    }

    public String getCollect() {
        return collect;
    }

    public String getName() {
        return name;
    }

    public String getSubject() {
        return subject;
    }

    public String getCurriculumStart() {
        return curriculumStart;
    }

    public int getPurchaseJ() {
        return purchaseJ;
    }

    public double getPrice() {
        return price;
    }

    public double getPriceOld() {
        return priceOld;
    }

    public String getUctype() {
        return uctype;
    }

    public int getCurrCount() {
        return currCount;
    }
}
