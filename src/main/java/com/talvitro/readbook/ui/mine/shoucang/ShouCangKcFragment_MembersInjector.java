/*
 * Gives a ShouCangKcFragment its ShouCangKcPresenter by passing the fragment and the stored
 * provider to BaseMvpFragment_MembersInjector.injectMPresenter. ShouCangKcFragment declares no
 * fields of its own, so this single delegation is all the injection it gets; create is a static
 * shorthand for the constructor.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter through the BaseMvpFragment injector, so the field lives in the base class.
 */
public final class ShouCangKcFragment_MembersInjector implements MembersInjector<ShouCangKcFragment> {
  private final Provider<ShouCangKcPresenter> mPresenterProvider;

  public ShouCangKcFragment_MembersInjector(Provider<ShouCangKcPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShouCangKcFragment> create(Provider<ShouCangKcPresenter> mPresenterProvider) {
    return new ShouCangKcFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShouCangKcFragment instance) {
    // A null fragment fails here, with a clear message, before any presenter is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
