/*
 * Dagger factory for XinLiTjPresenter. Each get() builds a new presenter with the no-argument
 * constructor and runs the members injector on it, so every call returns a fresh instance with
 * mainApis filled in.
 */
package com.talvitro.readbook.ui.xinlifm;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class XinLiTjPresenter_Factory implements Factory<XinLiTjPresenter> {
  private final MembersInjector<XinLiTjPresenter> xinLiTjPresenterMembersInjector;

  public XinLiTjPresenter_Factory(MembersInjector<XinLiTjPresenter> xinLiTjPresenterMembersInjector) {
    this.xinLiTjPresenterMembersInjector = xinLiTjPresenterMembersInjector;
  }

  @Override
  public XinLiTjPresenter get() {
    return MembersInjectors.injectMembers(xinLiTjPresenterMembersInjector, new XinLiTjPresenter());
  }

  public static Factory<XinLiTjPresenter> create(
      MembersInjector<XinLiTjPresenter> xinLiTjPresenterMembersInjector) {
    return new XinLiTjPresenter_Factory(xinLiTjPresenterMembersInjector);
  }
}
