/*
 * Fills mainApis, the only @Inject field ShouCangKcPresenter declares, by asking the stored
 * provider each time injectMembers runs. ShouCangKcPresenter_Factory takes a MembersInjector of
 * this type and runs it on every presenter it constructs, so this is where the presenter gets its
 * AuthorApis.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.model.api.AuthorApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShouCangKcPresenter_MembersInjector implements MembersInjector<ShouCangKcPresenter> {
  private final Provider<AuthorApis> mainApisProvider;

  public ShouCangKcPresenter_MembersInjector(Provider<AuthorApis> mainApisProvider) {
    this.mainApisProvider = mainApisProvider;
  }

  public static MembersInjector<ShouCangKcPresenter> create(Provider<AuthorApis> mainApisProvider) {
    return new ShouCangKcPresenter_MembersInjector(mainApisProvider);
  }

  @Override
  public void injectMembers(ShouCangKcPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainApis = mainApisProvider.get();
  }

  /**
   * Assigns without the null check, so a null instance fails on the field write instead.
   */
  public static void injectMainApis(ShouCangKcPresenter instance,
      Provider<AuthorApis> mainApisProvider) {
    instance.mainApis = mainApisProvider.get();
  }
}
