/*
 * Dagger factory for ShouCangJyPresenter. create stores a members injector, and get constructs a
 * presenter and runs that injector on it before returning it, so its injected mainApis is set when
 * callers first see it.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() builds a fresh presenter and then fills its injected fields, so this factory never
 * shares instances.
 */
public final class ShouCangJyPresenter_Factory implements Factory<ShouCangJyPresenter> {
  private final MembersInjector<ShouCangJyPresenter> shouCangJyPresenterMembersInjector;

  public ShouCangJyPresenter_Factory(
      MembersInjector<ShouCangJyPresenter> shouCangJyPresenterMembersInjector) {
    this.shouCangJyPresenterMembersInjector = shouCangJyPresenterMembersInjector;
  }

  @Override
  public ShouCangJyPresenter get() {
    // MembersInjectors.injectMembers returns the same presenter it was given, after the injector
    // has filled its fields.
    return MembersInjectors.injectMembers(
        shouCangJyPresenterMembersInjector, new ShouCangJyPresenter());
  }

  public static Factory<ShouCangJyPresenter> create(
      MembersInjector<ShouCangJyPresenter> shouCangJyPresenterMembersInjector) {
    return new ShouCangJyPresenter_Factory(shouCangJyPresenterMembersInjector);
  }
}
