/*
 * Implements ActivityComponent. Its Builder requires an ApiComponent. Each inject overload hands
 * the activity to a no-op members injector, so these calls leave the activity's fields as they
 * were. The builder methods for ActivityModule and PageModule only reject null and keep nothing,
 * because the component holds no state.
 */
package com.talvitro.readbook.di.component;

import com.talvitro.readbook.di.module.ActivityModule;
import com.talvitro.readbook.di.module.PageModule;
import com.talvitro.readbook.ui.classes.ClassDetailActivity;
import com.talvitro.readbook.ui.lizhi.LiZhiDetailActivity;
import com.talvitro.readbook.ui.login.LoginActivity;
import com.talvitro.readbook.ui.main.MainActivity;
import com.talvitro.readbook.ui.xinlifm.XinLiDetailActivity;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Nothing here reads the builder, since no provider or field needs the ApiComponent.
   */
  private DaggerActivityComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(MainActivity mainActivity) {
    // noOp() does no work on the instance, and the other overloads follow the same pattern.
    MembersInjectors.<MainActivity>noOp().injectMembers(mainActivity);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(LoginActivity loginActivity) {
    MembersInjectors.<LoginActivity>noOp().injectMembers(loginActivity);
  }

  @Override
  public void inject(XinLiDetailActivity activity) {
    MembersInjectors.<XinLiDetailActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(LiZhiDetailActivity activity) {
    MembersInjectors.<LiZhiDetailActivity>noOp().injectMembers(activity);
  }
  @Override
  public void inject(ClassDetailActivity activity) {
    MembersInjectors.<ClassDetailActivity>noOp().injectMembers(activity);
  }

  public static final class Builder {
    private ApiComponent apiComponent;

    private Builder() {}

    public ActivityComponent build() {
      // For example, builder().build() with no apiComponent(...) call throws IllegalStateException
      // naming ApiComponent's canonical type.
      if (apiComponent == null) {
        throw new IllegalStateException(ApiComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Passing null still throws NullPointerException, even though the value is then discarded.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder pageModule(PageModule pageModule) {
      Preconditions.checkNotNull(pageModule);
      return this;
    }

    public Builder apiComponent(ApiComponent apiComponent) {
      // A null argument throws here rather than later in build().
      this.apiComponent = Preconditions.checkNotNull(apiComponent);
      return this;
    }
  }
}
