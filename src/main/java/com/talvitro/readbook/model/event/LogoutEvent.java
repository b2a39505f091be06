package com.talvitro.readbook.model.event;

/**
 * Posted when the session ended (logout or expired).
 */
public class LogoutEvent {
}
