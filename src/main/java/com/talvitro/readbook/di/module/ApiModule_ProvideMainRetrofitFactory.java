/*
 * Dagger factory for the Retrofit that provideMainRetrofit builds on UrlUtils.HOST. Each get()
 * asks the builder and client providers again and calls the module again, so any reuse comes from
 * how the component wraps this factory. A null from the module throws NullPointerException with
 * the message shown. create() only wraps its arguments, and proxyProvideMainRetrofit calls the
 * module directly without the check.
 */
package com.talvitro.readbook.di.module;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideMainRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ApiModule_ProvideMainRetrofitFactory(ApiModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.provideMainRetrofit(builderProvider.get(), clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(ApiModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    return new ApiModule_ProvideMainRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit proxyProvideMainRetrofit(ApiModule instance, Retrofit.Builder builder, OkHttpClient client) {
    return instance.provideMainRetrofit(builder, client);
  }
}
