package com.talvitro.readbook.model.bean.home;

/**
 * A section title of the camp list. id 1 gets the green title background.
 */
public class ItemMore {

    private String name;
    private int id;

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
}
