/*
 * Produces ShouCangKcPresenter objects in two steps that must stay in this order: the no-argument
 * constructor runs first, then the stored MembersInjector sets mainApis on the new object before
 * get returns it.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() builds a fresh presenter and then fills its injected fields, so this factory never
 * shares instances.
 */
public final class ShouCangKcPresenter_Factory implements Factory<ShouCangKcPresenter> {
  private final MembersInjector<ShouCangKcPresenter> shouCangKcPresenterMembersInjector;

  public ShouCangKcPresenter_Factory(
      MembersInjector<ShouCangKcPresenter> shouCangKcPresenterMembersInjector) {
    this.shouCangKcPresenterMembersInjector = shouCangKcPresenterMembersInjector;
  }

  @Override
  public ShouCangKcPresenter get() {
    // MembersInjectors.injectMembers hands back the same instance it filled, so construction and
    // injection share one return statement.
    return MembersInjectors.injectMembers(
        shouCangKcPresenterMembersInjector, new ShouCangKcPresenter());
  }

  public static Factory<ShouCangKcPresenter> create(
      MembersInjector<ShouCangKcPresenter> shouCangKcPresenterMembersInjector) {
    return new ShouCangKcPresenter_Factory(shouCangKcPresenterMembersInjector);
  }
}
