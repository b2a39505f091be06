/*
 * Fills a HomeAllPresenter's mainApis field from a provider, through either an injector instance
 * or the static helper. Both read the provider at call time, so each injection takes whatever the
 * provider yields then.
 */
package com.talvitro.readbook.ui.home;

import com.talvitro.readbook.model.api.MainApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeAllPresenter_MembersInjector implements MembersInjector<HomeAllPresenter> {
  private final Provider<MainApis> mainApisProvider;

  public HomeAllPresenter_MembersInjector(Provider<MainApis> mainApisProvider) {
    this.mainApisProvider = mainApisProvider;
  }

  public static MembersInjector<HomeAllPresenter> create(Provider<MainApis> mainApisProvider) {
    return new HomeAllPresenter_MembersInjector(mainApisProvider);
  }

  @Override
  public void injectMembers(HomeAllPresenter instance) {
    // Rejects null with its own message before the field assignment would fail.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainApis = mainApisProvider.get();
  }

  public static void injectMainApis(HomeAllPresenter instance, Provider<MainApis> mainApisProvider) {
    instance.mainApis = mainApisProvider.get();
  }
}
