/*
 * Fills LiZhiPresenter's package-visible mainApis field from a provider, either through
 * injectMembers on an instance or through the static injectMainApis.
 */
package com.talvitro.readbook.ui.lizhi;

import com.talvitro.readbook.model.api.MainApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiZhiPresenter_MembersInjector implements MembersInjector<LiZhiPresenter> {
  private final Provider<MainApis> mainApisProvider;

  public LiZhiPresenter_MembersInjector(Provider<MainApis> mainApisProvider) {
    this.mainApisProvider = mainApisProvider;
  }

  public static MembersInjector<LiZhiPresenter> create(Provider<MainApis> mainApisProvider) {
    return new LiZhiPresenter_MembersInjector(mainApisProvider);
  }

  @Override
  public void injectMembers(LiZhiPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so whether presenters share one MainApis
    // depends on the provider's scope.
    instance.mainApis = mainApisProvider.get();
  }

  /**
   * Unlike injectMembers, this static path does no null check, so a null instance throws when the
   * field is set.
   */
  public static void injectMainApis(LiZhiPresenter instance, Provider<MainApis> mainApisProvider) {
    instance.mainApis = mainApisProvider.get();
  }
}
