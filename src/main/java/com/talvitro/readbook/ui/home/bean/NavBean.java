package com.talvitro.readbook.ui.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A grade (or a textbook version). It is also a row of the area / school / grade picker, where
 * every item type other than 0-3 is a grade.
 */
public class NavBean implements MultiItemEntity {

    private String name;
    private int id;
    private boolean select;

    public NavBean() {
    }

    public NavBean(String name, int id, boolean select) {
        this.name = name;
        this.id = id;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * A grade row of the picker.
     */
    @Override
    public int getItemType() {
        return 4;
    }
}
