/*
 * Dagger factory producing AuthorApis from Retrofit via ApiModule.provideAuthorService; the
 * component builds it with create(), passing the module and a Retrofit provider, then calls get()
 * whenever AuthorApis is needed.
 */
package com.talvitro.readbook.di.module;

import com.talvitro.readbook.model.api.AuthorApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies AuthorApis through provideAuthorService and keeps no instance: each get() resolves
 * Retrofit again and calls the module again.
 */
public final class ApiModule_ProvideAuthorServiceFactory implements Factory<AuthorApis> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAuthorServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthorApis get() {  
    // Retrofit is fetched before the module runs; a null result throws NullPointerException with
    // this message rather than being injected.
    return Preconditions.checkNotNull(
        module.provideAuthorService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthorApis> create(ApiModule module, Provider<Retrofit> retrofitProvider) {  
    return new ApiModule_ProvideAuthorServiceFactory(module, retrofitProvider);
  }

  /**
   * Skips the null check, so a null from the module reaches the caller.
   */
  public static AuthorApis proxyProvideAuthorService(ApiModule module, Retrofit retrofit) {  
    return module.provideAuthorService(retrofit);
  }
}
