/*
 * Declares the activity-scoped Dagger component. It gets MainApis and AuthorApis from ApiComponent
 * and bindings from ActivityModule and PageModule, and each listed activity calls its own inject
 * overload.
 */
package com.talvitro.readbook.di.component;

import com.talvitro.readbook.di.module.ActivityModule;
import com.talvitro.readbook.di.module.PageModule;
import com.talvitro.readbook.di.scope.PerActivity;
import com.talvitro.readbook.ui.classes.ClassDetailActivity;
import com.talvitro.readbook.ui.lizhi.LiZhiDetailActivity;
import com.talvitro.readbook.ui.login.LoginActivity;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.xinlifm.XinLiDetailActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApiComponent.class, modules = {ActivityModule.class, PageModule.class})
public interface ActivityComponent {

    // Overloads are chosen by the argument's static type, so passing an activity as a supertype
    // does not compile.
    void inject(MainActivity mainActivity);

    void inject(LoginActivity loginActivity);
    void inject(XinLiDetailActivity activity);
    void inject(LiZhiDetailActivity activity);
    void inject(ClassDetailActivity activity);

}
