/*
 * Gives a ShouCangSjFragment its ShouCangSjPresenter by forwarding the fragment and the stored
 * provider to BaseMvpFragment_MembersInjector.injectMPresenter. The fragment class has no fields
 * of its own, so nothing else is set here; create is equivalent to calling the constructor.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter through the BaseMvpFragment injector, so the field lives in the base class.
 */
public final class ShouCangSjFragment_MembersInjector implements MembersInjector<ShouCangSjFragment> {
  private final Provider<ShouCangSjPresenter> mPresenterProvider;

  public ShouCangSjFragment_MembersInjector(Provider<ShouCangSjPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShouCangSjFragment> create(Provider<ShouCangSjPresenter> mPresenterProvider) {
    return new ShouCangSjFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShouCangSjFragment instance) {
    // Rejects a null fragment up front with a fixed message, before the base injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
