/*
 * Builds each ShouCangSjPresenter with its no-argument constructor and then has the stored
 * MembersInjector assign mainApis. Only after that is the presenter returned, so a presenter from
 * get never has an unset mainApis, unless the injector itself assigns null.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() builds a fresh presenter and then fills its injected fields, so this factory never
 * shares instances.
 */
public final class ShouCangSjPresenter_Factory implements Factory<ShouCangSjPresenter> {
  private final MembersInjector<ShouCangSjPresenter> shouCangSjPresenterMembersInjector;

  public ShouCangSjPresenter_Factory(
      MembersInjector<ShouCangSjPresenter> shouCangSjPresenterMembersInjector) {
    this.shouCangSjPresenterMembersInjector = shouCangSjPresenterMembersInjector;
  }

  @Override
  public ShouCangSjPresenter get() {
    // injectMembers returns the object it was given, already filled, so this returns the finished
    // presenter.
    return MembersInjectors.injectMembers(
        shouCangSjPresenterMembersInjector, new ShouCangSjPresenter());
  }

  public static Factory<ShouCangSjPresenter> create(
      MembersInjector<ShouCangSjPresenter> shouCangSjPresenterMembersInjector) {
    return new ShouCangSjPresenter_Factory(shouCangSjPresenterMembersInjector);
  }
}
