/*
 * Dagger factory that builds a LiZhiPresenter with its no-argument constructor, then runs the
 * stored members injector on it, so the injected mainApis field is set before the presenter is
 * returned.
 */
package com.talvitro.readbook.ui.lizhi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LiZhiPresenter_Factory implements Factory<LiZhiPresenter> {
  private final MembersInjector<LiZhiPresenter> liZhiPresenterMembersInjector;

  public LiZhiPresenter_Factory(MembersInjector<LiZhiPresenter> liZhiPresenterMembersInjector) {
    this.liZhiPresenterMembersInjector = liZhiPresenterMembersInjector;
  }

  @Override
  public LiZhiPresenter get() {
    // Every get call creates a new presenter; this factory caches nothing.
    return MembersInjectors.injectMembers(liZhiPresenterMembersInjector, new LiZhiPresenter());
  }

  public static Factory<LiZhiPresenter> create(
      MembersInjector<LiZhiPresenter> liZhiPresenterMembersInjector) {
    return new LiZhiPresenter_Factory(liZhiPresenterMembersInjector);
  }
}
