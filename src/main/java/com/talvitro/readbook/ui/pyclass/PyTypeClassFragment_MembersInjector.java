/*
 * Dagger members injector for PyTypeClassFragment. Its provider is typed to PyItemPresenter, and
 * injectMembers passes the fragment and that provider to the base fragment's injector,
 * BaseMvpFragment_MembersInjector.injectMPresenter.
 */
package com.talvitro.readbook.ui.pyclass;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PyTypeClassFragment_MembersInjector implements MembersInjector<PyTypeClassFragment> {
  private final Provider<PyItemPresenter> mPresenterProvider;

  public PyTypeClassFragment_MembersInjector(Provider<PyItemPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PyTypeClassFragment> create(Provider<PyItemPresenter> mPresenterProvider) {
    return new PyTypeClassFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PyTypeClassFragment instance) {
    // A null fragment throws NullPointerException before anything is passed to the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
