/*
 * Header row whose four values are all set by the constructor and only read afterwards, so a
 * header is replaced rather than edited.
 */
package com.talvitro.readbook.ui.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A section header row. more "1" shows the "more" entry, "0" hides it.
 */
public class TitleMore implements MultiItemEntity {

    private String id;
    private String headline;
    private int index;
    private String more;

    public TitleMore(String id, String headline, int index, String more) {
        this.id = id;
        this.headline = headline;
        this.index = index;
        this.more = more;
    }

    public String getId() {
        return id;
    }

    public String getHeadline() {
        return headline;
    }

    public int getIndex() {
        return index;
    }

    public String getMore() {
        return more;
    }

    /**
     * Full-width header row.
     */
    @Override
    public int getItemType() {
        // The same constant for every header, whatever its id, index or more flag; changing it
        // moves all headers to another row layout.
        return 16;
    }
}
