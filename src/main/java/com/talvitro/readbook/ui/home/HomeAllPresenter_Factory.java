/*
 * Makes a new HomeAllPresenter on each get call by running its no-argument constructor and then
 * passing the instance through the members injector to fill its injected fields. Nothing is
 * cached, so two calls give two presenters.
 */
package com.talvitro.readbook.ui.home;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomeAllPresenter_Factory implements Factory<HomeAllPresenter> {
  private final MembersInjector<HomeAllPresenter> homeAllPresenterMembersInjector;

  public HomeAllPresenter_Factory(MembersInjector<HomeAllPresenter> homeAllPresenterMembersInjector) {
    this.homeAllPresenterMembersInjector = homeAllPresenterMembersInjector;
  }

  @Override
  public HomeAllPresenter get() {
    return MembersInjectors.injectMembers(homeAllPresenterMembersInjector, new HomeAllPresenter());
  }

  public static Factory<HomeAllPresenter> create(
      MembersInjector<HomeAllPresenter> homeAllPresenterMembersInjector) {
    return new HomeAllPresenter_Factory(homeAllPresenterMembersInjector);
  }
}
