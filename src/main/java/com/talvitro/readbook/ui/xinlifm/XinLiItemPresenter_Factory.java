/*
 * Dagger factory for XinLiItemPresenter. Each get() constructs a new presenter and runs the
 * members injector on it, so every call returns a fresh instance with mainApis filled in.
 */
package com.talvitro.readbook.ui.xinlifm;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class XinLiItemPresenter_Factory implements Factory<XinLiItemPresenter> {
  private final MembersInjector<XinLiItemPresenter> xinLiItemPresenterMembersInjector;

  public XinLiItemPresenter_Factory(MembersInjector<XinLiItemPresenter> xinLiItemPresenterMembersInjector) {
    this.xinLiItemPresenterMembersInjector = xinLiItemPresenterMembersInjector;
  }

  @Override
  public XinLiItemPresenter get() {
    return MembersInjectors.injectMembers(xinLiItemPresenterMembersInjector, new XinLiItemPresenter());
  }

  public static Factory<XinLiItemPresenter> create(
      MembersInjector<XinLiItemPresenter> xinLiItemPresenterMembersInjector) {
    return new XinLiItemPresenter_Factory(xinLiItemPresenterMembersInjector);
  }
}
