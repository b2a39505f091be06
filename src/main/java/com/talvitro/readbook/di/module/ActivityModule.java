/*
 * Dagger module that hands the Context given to its constructor to any PerActivity-scoped graph
 * that injects Context.
 */
package com.talvitro.readbook.di.module;

import android.content.Context;

import com.talvitro.readbook.di.scope.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private Context context;

    public ActivityModule(Context context) {
        this.context = context;
    }

    @PerActivity
    @Provides
    Context provideContext() {
        return this.context;
    }

}
