package com.talvitro.readbook.model.bean.home;

/**
 * A subject of a grade: itemId is the subject id, item its name.
 */
public class HomeItemIndex {

    private int itemId;
    private String item;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }
}
