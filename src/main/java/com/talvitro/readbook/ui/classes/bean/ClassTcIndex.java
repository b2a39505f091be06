package com.talvitro.readbook.ui.classes.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A course package (Gson, "curriculum/getCP" data[]). Serializable because ClassHorBean holds a
 * list of it; ustype "1" means enrolled.
 */
public class ClassTcIndex implements MultiItemEntity, Serializable {

    private int id;
    private String img;
    private String name;
    private int purchaseJ;
    private String ustype;
    private double price;
    private String curriculumStart;

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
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

    /**
     * Laid out as item_h_6_item by MultipleItemQuickAdapter.
     */
    @Override
    public int getItemType() {
        return 23;
    }
}
