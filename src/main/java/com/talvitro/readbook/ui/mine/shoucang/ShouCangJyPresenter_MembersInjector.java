/*
 * Sets the mainApis field of a ShouCangJyPresenter from the AuthorApis provider given at
 * construction; create is a static shorthand for the constructor. injectMembers first refuses a
 * null target with a NullPointerException, while the static injectMainApis assigns directly with
 * whatever provider the caller passes.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.model.api.AuthorApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShouCangJyPresenter_MembersInjector implements MembersInjector<ShouCangJyPresenter> {
  /**
   * Kept for the injector's lifetime and asked once per injectMembers or injectMainApis call.
   */
  private final Provider<AuthorApis> mainApisProvider;

  public ShouCangJyPresenter_MembersInjector(Provider<AuthorApis> mainApisProvider) {
    this.mainApisProvider = mainApisProvider;
  }

  public static MembersInjector<ShouCangJyPresenter> create(Provider<AuthorApis> mainApisProvider) {
    return new ShouCangJyPresenter_MembersInjector(mainApisProvider);
  }

  @Override
  public void injectMembers(ShouCangJyPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainApis = mainApisProvider.get();
  }

  public static void injectMainApis(ShouCangJyPresenter instance,
      Provider<AuthorApis> mainApisProvider) {
    instance.mainApis = mainApisProvider.get();
  }
}
