/*
 * Dagger factory for XinLiFMPresenter. Each get() builds a new presenter with the no-argument
 * constructor and runs the members injector on it, so every call returns a fresh instance with
 * mainApis filled in.
 */
package com.talvitro.readbook.ui.xinlifm;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class XinLiFMPresenter_Factory implements Factory<XinLiFMPresenter> {
  private final MembersInjector<XinLiFMPresenter> xinLiFMPresenterMembersInjector;

  public XinLiFMPresenter_Factory(MembersInjector<XinLiFMPresenter> xinLiFMPresenterMembersInjector) {
    this.xinLiFMPresenterMembersInjector = xinLiFMPresenterMembersInjector;
  }

  @Override
  public XinLiFMPresenter get() {
    return MembersInjectors.injectMembers(xinLiFMPresenterMembersInjector, new XinLiFMPresenter());
  }

  public static Factory<XinLiFMPresenter> create(
      MembersInjector<XinLiFMPresenter> xinLiFMPresenterMembersInjector) {
    return new XinLiFMPresenter_Factory(xinLiFMPresenterMembersInjector);
  }
}
