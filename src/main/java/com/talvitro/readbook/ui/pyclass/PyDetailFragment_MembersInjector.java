/*
 * Dagger members injector for PyDetailFragment. create or the constructor stores a provider of
 * PyDetailPresenter, and injectMembers passes the fragment and that provider to
 * BaseMvpFragment_MembersInjector.injectMPresenter, the base fragment's injector.
 */
package com.talvitro.readbook.ui.pyclass;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PyDetailFragment_MembersInjector implements MembersInjector<PyDetailFragment> {
  private final Provider<PyDetailPresenter> mPresenterProvider;

  public PyDetailFragment_MembersInjector(Provider<PyDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PyDetailFragment> create(Provider<PyDetailPresenter> mPresenterProvider) {
    return new PyDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PyDetailFragment instance) {
    // A null fragment throws NullPointerException before the provider or the base injector is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
