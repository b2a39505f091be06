/*
 * Supplies PyDetailPresenter instances to the dependency graph. Each get() builds a fresh
 * presenter with the no-argument constructor and runs the stored members injector on it before
 * returning it.
 */
package com.talvitro.readbook.ui.pyclass;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PyDetailPresenter_Factory implements Factory<PyDetailPresenter> {
  private final MembersInjector<PyDetailPresenter> pyDetailPresenterMembersInjector;

  public PyDetailPresenter_Factory(
      MembersInjector<PyDetailPresenter> pyDetailPresenterMembersInjector) {
    this.pyDetailPresenterMembersInjector = pyDetailPresenterMembersInjector;
  }

  @Override
  public PyDetailPresenter get() {
    // A new instance on every call; nothing is cached here.
    return MembersInjectors.injectMembers(pyDetailPresenterMembersInjector, new PyDetailPresenter());
  }

  public static Factory<PyDetailPresenter> create(
      MembersInjector<PyDetailPresenter> pyDetailPresenterMembersInjector) {
    return new PyDetailPresenter_Factory(pyDetailPresenterMembersInjector);
  }
}
