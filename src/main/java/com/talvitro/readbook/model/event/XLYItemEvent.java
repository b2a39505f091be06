/*
 * An event that carries the index and name of the topic chip that was picked. Both are fixed at
 * construction.
 */
package com.talvitro.readbook.model.event;

/**
 * A topic chip was picked.
 */
public class XLYItemEvent {

    private int position;
    private String name;

    public XLYItemEvent(int position, String name) {
        this.position = position;
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }
}
