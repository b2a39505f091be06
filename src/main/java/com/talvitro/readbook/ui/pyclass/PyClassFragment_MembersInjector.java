/*
 * Sets the presenter of a PyClassFragment, whose presenter type is PyItemPresenter. injectMembers
 * passes the fragment and the stored provider to BaseMvpFragment_MembersInjector.injectMPresenter,
 * which fills the fragment's mPresenter.
 */
package com.talvitro.readbook.ui.pyclass;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PyClassFragment_MembersInjector implements MembersInjector<PyClassFragment> {
  private final Provider<PyItemPresenter> mPresenterProvider;

  public PyClassFragment_MembersInjector(Provider<PyItemPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PyClassFragment> create(Provider<PyItemPresenter> mPresenterProvider) {
    return new PyClassFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PyClassFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
