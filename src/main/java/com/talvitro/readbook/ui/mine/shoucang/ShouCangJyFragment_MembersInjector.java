/*
 * Injects ShouCangJyFragment for Dagger. create keeps a provider of ShouCangJyPresenter, and
 * injectMembers rejects a null instance and then passes the instance and provider to
 * BaseMvpFragment_MembersInjector.injectMPresenter.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter through the BaseMvpFragment injector, so the field lives in the base class.
 */
public final class ShouCangJyFragment_MembersInjector implements MembersInjector<ShouCangJyFragment> {
  private final Provider<ShouCangJyPresenter> mPresenterProvider;

  public ShouCangJyFragment_MembersInjector(Provider<ShouCangJyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShouCangJyFragment> create(Provider<ShouCangJyPresenter> mPresenterProvider) {
    return new ShouCangJyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShouCangJyFragment instance) {
    // A null fragment fails here with a plain message instead of failing inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
