/*
 * An event that carries the text of a pushed notice. The text is fixed at construction and read
 * through getMessage.
 */
package com.talvitro.readbook.model.event;

/**
 * A pushed notice to show.
 */
public class PushEvent {

    private String message;

    public PushEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
