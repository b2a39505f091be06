/*
 * Wires the network objects behind ApiComponent. An OkHttpClient.Builder yields one shared
 * OkHttpClient, which works with one Retrofit.Builder to back a main and an author Retrofit, each
 * turned into its service interface. Every provider is wrapped in DoubleCheck, so each object is
 * made lazily on the first get() and reused for this component's lifetime. The Builder fills in a
 * default ApiModule but requires an AppComponent, which create() supplies as an empty anonymous
 * instance.
 */
package com.talvitro.readbook.di.component;

import com.talvitro.readbook.di.module.ApiModule;
import com.talvitro.readbook.di.module.ApiModule_ProvideAuthorRetrofitFactory;
import com.talvitro.readbook.di.module.ApiModule_ProvideClientFactory;
import com.talvitro.readbook.di.module.ApiModule_ProvideAuthorServiceFactory;
import com.talvitro.readbook.di.module.ApiModule_ProvideMainRetrofitFactory;
import com.talvitro.readbook.di.module.ApiModule_ProvideMainServiceFactory;
import com.talvitro.readbook.di.module.ApiModule_ProvideOkHttpBuilderFactory;
import com.talvitro.readbook.di.module.ApiModule_ProvideRetrofitBuilderFactory;
import com.talvitro.readbook.model.api.AuthorApis;
import com.talvitro.readbook.model.api.MainApis;
import com.common.app.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerApiComponent implements ApiComponent {
  /**
   * All seven providers are assigned once in initialize. Outside the wiring itself, only the two
   * service providers are read.
   */
  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideMainRetrofitProvider;

  private Provider<MainApis> provideMainServiceProvider;

  private Provider<Retrofit> provideAuthorRetrofitProvider;

  private Provider<AuthorApis> provideAuthorServiceProvider;

  private DaggerApiComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ApiComponent create() {
    // For example, create() never throws: the anonymous AppComponent satisfies build(), and
    // apiModule falls back to new ApiModule().
    return new Builder().appComponent(new AppComponent() {}).build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assignment order matters, because each provider is passed to later factories; moving one
    // below its users would hand them null.
    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(ApiModule_ProvideRetrofitBuilderFactory.create(builder.apiModule));
    this.provideOkHttpBuilderProvider =
        DoubleCheck.provider(ApiModule_ProvideOkHttpBuilderFactory.create(builder.apiModule));
    this.provideClientProvider =
        DoubleCheck.provider(
            ApiModule_ProvideClientFactory.create(builder.apiModule, provideOkHttpBuilderProvider));
    // Both Retrofit factories receive the same builder and client providers, so through
    // DoubleCheck they share one Retrofit.Builder and one OkHttpClient instance.
    this.provideMainRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvideMainRetrofitFactory.create(
                builder.apiModule, provideRetrofitBuilderProvider, provideClientProvider));
    this.provideMainServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideMainServiceFactory.create(
                builder.apiModule, provideMainRetrofitProvider));
    this.provideAuthorRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvideAuthorRetrofitFactory.create(
                builder.apiModule, provideRetrofitBuilderProvider, provideClientProvider));
    this.provideAuthorServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideAuthorServiceFactory.create(
                builder.apiModule, provideAuthorRetrofitProvider));
  }

  @Override
  public MainApis mainApis() {
    // The first call builds the main Retrofit, plus the client and builders it needs if they are
    // not yet made; later calls return the cached service.
    return provideMainServiceProvider.get();
  }

  @Override
  public AuthorApis authorApis() {
    return provideAuthorServiceProvider.get();
  }

  public static final class Builder {
    private ApiModule apiModule;

    private AppComponent appComponent;

    private Builder() {}

    public ApiComponent build() {
      // ApiModule has a default but AppComponent does not, so build() without appComponent(...)
      // throws IllegalStateException.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerApiComponent(this);
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
