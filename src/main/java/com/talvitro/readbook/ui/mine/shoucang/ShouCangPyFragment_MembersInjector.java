/*
 * Gives a ShouCangPyFragment its ShouCangPyPresenter by handing the fragment and the stored
 * provider to BaseMvpFragment_MembersInjector.injectMPresenter. ShouCangPyFragment declares no
 * fields of its own, so this delegation is the whole injection; create only wraps the constructor.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter through the BaseMvpFragment injector, so the field lives in the base class.
 */
public final class ShouCangPyFragment_MembersInjector implements MembersInjector<ShouCangPyFragment> {
  private final Provider<ShouCangPyPresenter> mPresenterProvider;

  public ShouCangPyFragment_MembersInjector(Provider<ShouCangPyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShouCangPyFragment> create(Provider<ShouCangPyPresenter> mPresenterProvider) {
    return new ShouCangPyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShouCangPyFragment instance) {
    // Checked first so that a null fragment never reaches the base injector or the presenter
    // provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
