/*
 * Makes ShouCangSpPresenter objects by constructing one with no arguments and then letting the
 * stored MembersInjector fill mainApis. Injection has to follow construction, because the field
 * belongs to the new instance; the finished object is what get returns.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() builds a fresh presenter and then fills its injected fields, so this factory never
 * shares instances.
 */
public final class ShouCangSpPresenter_Factory implements Factory<ShouCangSpPresenter> {
  private final MembersInjector<ShouCangSpPresenter> shouCangSpPresenterMembersInjector;

  public ShouCangSpPresenter_Factory(
      MembersInjector<ShouCangSpPresenter> shouCangSpPresenterMembersInjector) {
    this.shouCangSpPresenterMembersInjector = shouCangSpPresenterMembersInjector;
  }

  @Override
  public ShouCangSpPresenter get() {
    // Returns the very instance passed in once its members are set, so no separate variable is
    // needed.
    return MembersInjectors.injectMembers(
        shouCangSpPresenterMembersInjector, new ShouCangSpPresenter());
  }

  public static Factory<ShouCangSpPresenter> create(
      MembersInjector<ShouCangSpPresenter> shouCangSpPresenterMembersInjector) {
    return new ShouCangSpPresenter_Factory(shouCangSpPresenterMembersInjector);
  }
}
