package com.talvitro.readbook.model.api;

/**
 * Retrofit service on the user server (UrlUtils.HOST).
 */
public interface MainApis {
}
