/*
 * Wraps a list of ClassTcIndex entries as one serializable list row, and its fixed item type of 7
 * is what a multi-item adapter uses to pick that row's layout.
 */
package com.talvitro.readbook.ui.classes.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class ClassHorBean implements Serializable,MultiItemEntity {

    private List<ClassTcIndex> datas;

    public List<ClassTcIndex> getDatas() {
        return datas;
    }

    public void setDatas(List<ClassTcIndex> datas) {
        this.datas = datas;
    }

    @Override
    public int getItemType() {
        return 7;
    }
}
