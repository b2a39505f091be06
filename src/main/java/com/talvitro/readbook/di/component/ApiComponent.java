/*
 * Exposes the MainApis and AuthorApis services built by ApiModule under the GlobalApis scope;
 * dependent components can inject only what these two methods provide.
 */
package com.talvitro.readbook.di.component;

import com.talvitro.readbook.di.module.ApiModule;
import com.talvitro.readbook.di.scope.GlobalApis;
import com.talvitro.readbook.model.api.AuthorApis;
import com.talvitro.readbook.model.api.MainApis;
import com.common.app.AppComponent;

import dagger.Component;

@GlobalApis
@Component(dependencies = AppComponent.class, modules = ApiModule.class)
public interface ApiComponent {

    MainApis mainApis();
    AuthorApis authorApis();

}
