/*
 * Dagger members injector for PyTeacherFragment. It keeps a provider of PyTeacherPresenter from
 * create or the constructor, and injectMembers passes the fragment and that provider to the base
 * fragment's injector, BaseMvpFragment_MembersInjector.injectMPresenter.
 */
package com.talvitro.readbook.ui.pyclass;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PyTeacherFragment_MembersInjector implements MembersInjector<PyTeacherFragment> {
  private final Provider<PyTeacherPresenter> mPresenterProvider;

  public PyTeacherFragment_MembersInjector(Provider<PyTeacherPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PyTeacherFragment> create(Provider<PyTeacherPresenter> mPresenterProvider) {
    return new PyTeacherFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PyTeacherFragment instance) {
    // A null fragment throws NullPointerException here, so the base injector is called only with a
    // real fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
