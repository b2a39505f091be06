package com.talvitro.readbook.model.api;

/**
 * Retrofit service on the course server (UrlUtils.HOST2).
 */
public interface AuthorApis {
}
