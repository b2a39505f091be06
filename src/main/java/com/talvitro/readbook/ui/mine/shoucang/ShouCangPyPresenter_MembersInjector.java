/*
 * Assigns ShouCangPyPresenter.mainApis from the AuthorApis provider it holds.
 * ShouCangPyPresenter_Factory accepts a MembersInjector of this type and applies it to each new
 * presenter. injectMembers guards against null, while injectMainApis takes its provider as an
 * argument and does no check.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.model.api.AuthorApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShouCangPyPresenter_MembersInjector implements MembersInjector<ShouCangPyPresenter> {
  private final Provider<AuthorApis> mainApisProvider;

  public ShouCangPyPresenter_MembersInjector(Provider<AuthorApis> mainApisProvider) {
    this.mainApisProvider = mainApisProvider;
  }

  public static MembersInjector<ShouCangPyPresenter> create(Provider<AuthorApis> mainApisProvider) {
    return new ShouCangPyPresenter_MembersInjector(mainApisProvider);
  }

  @Override
  public void injectMembers(ShouCangPyPresenter instance) {
    // Fails before the provider is asked, so a bad call triggers no AuthorApis lookup.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainApis = mainApisProvider.get();
  }

  public static void injectMainApis(ShouCangPyPresenter instance,
      Provider<AuthorApis> mainApisProvider) {
    instance.mainApis = mainApisProvider.get();
  }
}
