/*
 * Read-only record of one live course for a multi-type list. The getters expose the parsed values
 * unchanged, and getItemType returns the same constant for every instance, which picks this
 * course's card layout in the adapter.
 */
package com.talvitro.readbook.ui.classes.bean;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A live course (Gson, "curriculum/getAllBySearch" data.list[]). vipDiscounts entries are {img,
 * discount}.
 */
public class ClassZbIndex implements MultiItemEntity {

    private int id;
    private String currImg;
    private String courseName;
    private int purchaseJ;
    private String ustype;
    private double price;
    private String curriculumStart;
    /**
     * Kept as a raw JSON array rather than typed objects, so readers pick img and discount out of
     * each entry themselves. Null when the response omits the key.
     */
    private JSONArray vipDiscounts;

    public int getId() {
        return id;
    }

    public String getCurrImg() {
        return currImg;
    }

    public String getCourseName() {
        return courseName;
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

    public JSONArray getVipDiscounts() {
        return vipDiscounts;
    }

    /**
     * The live course card; two of them share a row.
     */
    @Override
    public int getItemType() {
        // Fixed for every instance, whatever the course data; changing it moves all live courses
        // to another row layout.
        return 8;
    }
}
