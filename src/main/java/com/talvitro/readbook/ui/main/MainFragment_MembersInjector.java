/*
 * Supplies MainFragment's presenter. create wraps a Provider of MainPresenter, and injectMembers
 * passes that provider to BaseMvpFragment_MembersInjector.injectMPresenter for the given fragment.
 * Injecting into a null fragment throws NullPointerException before anything is set.
 */
package com.talvitro.readbook.ui.main;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public MainFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainFragment> create(Provider<MainPresenter> mPresenterProvider) {
    return new MainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
