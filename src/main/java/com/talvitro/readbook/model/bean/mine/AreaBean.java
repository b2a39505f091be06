package com.talvitro.readbook.model.bean.mine;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the area / school / grade picker. type: 0 province, 1 city, 2 district, 3 school, other
 * grade. The item type is that same type.
 */
public class AreaBean implements MultiItemEntity {

    private int id;
    private String name;
    private int type;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * The picker lays rows out by their level.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
