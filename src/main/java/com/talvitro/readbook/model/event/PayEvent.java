/*
 * An event that carries whether a payment succeeded. The flag is set once in the constructor and
 * is only read after that.
 */
package com.talvitro.readbook.model.event;

/**
 * Posted when a payment finished.
 */
public class PayEvent {

    private boolean paySuccess;

    public PayEvent(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }

    public boolean isPaySuccess() {
        return paySuccess;
    }
}
