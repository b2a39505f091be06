/*
 * Sets the mainApis field of a ShouCangSpPresenter from the stored AuthorApis provider.
 * ShouCangSpPresenter_Factory runs an injector of this type on each new presenter. injectMembers
 * throws on null, while injectMainApis uses the caller's provider and performs no check.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.model.api.AuthorApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShouCangSpPresenter_MembersInjector implements MembersInjector<ShouCangSpPresenter> {
  private final Provider<AuthorApis> mainApisProvider;

  public ShouCangSpPresenter_MembersInjector(Provider<AuthorApis> mainApisProvider) {
    this.mainApisProvider = mainApisProvider;
  }

  public static MembersInjector<ShouCangSpPresenter> create(Provider<AuthorApis> mainApisProvider) {
    return new ShouCangSpPresenter_MembersInjector(mainApisProvider);
  }

  @Override
  public void injectMembers(ShouCangSpPresenter instance) {
    // Guarding first means a null presenter never triggers a provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainApis = mainApisProvider.get();
  }

  public static void injectMainApis(ShouCangSpPresenter instance,
      Provider<AuthorApis> mainApisProvider) {
    instance.mainApis = mainApisProvider.get();
  }
}
