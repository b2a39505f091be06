/*
 * Fills the mainApis field of a XinLiItemPresenter from its provider. injectMembers rejects a null
 * instance, and injectMainApis makes the same assignment without that check.
 */
package com.talvitro.readbook.ui.xinlifm;

import com.talvitro.readbook.model.api.MainApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XinLiItemPresenter_MembersInjector implements MembersInjector<XinLiItemPresenter> {
  private final Provider<MainApis> mainApisProvider;

  public XinLiItemPresenter_MembersInjector(Provider<MainApis> mainApisProvider) {
    this.mainApisProvider = mainApisProvider;
  }

  public static MembersInjector<XinLiItemPresenter> create(Provider<MainApis> mainApisProvider) {
    return new XinLiItemPresenter_MembersInjector(mainApisProvider);
  }

  @Override
  public void injectMembers(XinLiItemPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so whether presenters share one MainApis depends on
    // how that binding is scoped.
    instance.mainApis = mainApisProvider.get();
  }

  public static void injectMainApis(XinLiItemPresenter instance, Provider<MainApis> mainApisProvider) {
    instance.mainApis = mainApisProvider.get();
  }
}
