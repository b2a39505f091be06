/*
 * Dagger module for the network layer. It hands out new Retrofit and OkHttp builders and builds an
 * OkHttpClient from the builder. That client serves two Retrofit instances: one on UrlUtils.HOST,
 * which creates MainApis, and one on UrlUtils.HOST2, which creates AuthorApis. Every binding
 * carries the @GlobalApis scope, so a component of that scope keeps one instance of each.
 */
package com.talvitro.readbook.di.module;

import com.talvitro.readbook.di.scope.GlobalApis;
import com.talvitro.readbook.model.api.AuthorApis;
import com.talvitro.readbook.model.api.MainApis;
import com.talvitro.readbook.util.UrlUtils;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

@Module
public class ApiModule {

    @GlobalApis
    @Provides
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @GlobalApis
    @Provides
    OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    @GlobalApis
    @Provides
    OkHttpClient provideClient(OkHttpClient.Builder builder) {
        return builder.build();
    }

    @GlobalApis
    @Provides
    Retrofit provideMainRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return builder.baseUrl(UrlUtils.HOST).client(client).build();
    }

    @GlobalApis
    @Provides
    MainApis provideMainService(Retrofit retrofit) {
        return retrofit.create(MainApis.class);
    }

    @GlobalApis
    @Provides
    Retrofit provideAuthorRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return builder.baseUrl(UrlUtils.HOST2).client(client).build();
    }

    @GlobalApis
    @Provides
    AuthorApis provideAuthorService(Retrofit retrofit) {
        return retrofit.create(AuthorApis.class);
    }
}
