/*
 * Sets the AuthorApis field mainApis on a ShouCangSjPresenter, drawing the value from the provider
 * stored at construction. ShouCangSjPresenter_Factory runs an injector of this type on every
 * presenter it builds. The static injectMainApis does the same assignment but skips the null
 * check.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.model.api.AuthorApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShouCangSjPresenter_MembersInjector implements MembersInjector<ShouCangSjPresenter> {
  private final Provider<AuthorApis> mainApisProvider;

  public ShouCangSjPresenter_MembersInjector(Provider<AuthorApis> mainApisProvider) {
    this.mainApisProvider = mainApisProvider;
  }

  public static MembersInjector<ShouCangSjPresenter> create(Provider<AuthorApis> mainApisProvider) {
    return new ShouCangSjPresenter_MembersInjector(mainApisProvider);
  }

  @Override
  public void injectMembers(ShouCangSjPresenter instance) {
    // Checked before the provider is used, so a null target costs no lookup.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainApis = mainApisProvider.get();
  }

  public static void injectMainApis(ShouCangSjPresenter instance,
      Provider<AuthorApis> mainApisProvider) {
    instance.mainApis = mainApisProvider.get();
  }
}
