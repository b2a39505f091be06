/*
 * Dagger factory producing MainApis: get() first obtains Retrofit from its provider, then passes
 * it to ApiModule.provideMainService, repeating both steps on every call since no result is
 * stored.
 */
package com.talvitro.readbook.di.module;

import com.talvitro.readbook.model.api.MainApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideMainServiceFactory implements Factory<MainApis> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideMainServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MainApis get() {  
    // If the Retrofit provider throws, the module is never called; a null from the module raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMainService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainApis> create(ApiModule module, Provider<Retrofit> retrofitProvider) {  
    return new ApiModule_ProvideMainServiceFactory(module, retrofitProvider);
  }

  public static MainApis proxyProvideMainService(ApiModule module, Retrofit retrofit) {  
    return module.provideMainService(retrofit);
  }
}
