package com.talvitro.readbook.model.event;

/**
 * A coupon was picked; position is its index in the usable list.
 */
public class YhjSelectEvent {

    private int position;

    public YhjSelectEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
