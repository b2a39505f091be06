/*
 * Gives a ShouCangSpFragment its ShouCangSpPresenter through
 * BaseMvpFragment_MembersInjector.injectMPresenter, passing on the provider itself rather than a
 * presenter. ShouCangSpFragment declares no fields, so this is the only injection step; create
 * simply calls the constructor.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter through the BaseMvpFragment injector, so the field lives in the base class.
 */
public final class ShouCangSpFragment_MembersInjector implements MembersInjector<ShouCangSpFragment> {
  private final Provider<ShouCangSpPresenter> mPresenterProvider;

  public ShouCangSpFragment_MembersInjector(Provider<ShouCangSpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShouCangSpFragment> create(Provider<ShouCangSpPresenter> mPresenterProvider) {
    return new ShouCangSpFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShouCangSpFragment instance) {
    // A null fragment is refused with a NullPointerException before anything else runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
