/*
 * Dagger factory for the OkHttpClient.Builder that provideOkHttpBuilder returns. Each get() calls
 * the module again and rejects a null with NullPointerException. proxyProvideOkHttpBuilder returns
 * the module's result unchecked.
 */
package com.talvitro.readbook.di.module;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final ApiModule module;

  public ApiModule_ProvideOkHttpBuilderFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient.Builder> create(ApiModule module) {
    return new ApiModule_ProvideOkHttpBuilderFactory(module);
  }

  public static OkHttpClient.Builder proxyProvideOkHttpBuilder(ApiModule instance) {
    return instance.provideOkHttpBuilder();
  }
}
