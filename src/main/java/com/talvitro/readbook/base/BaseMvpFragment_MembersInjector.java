/*
 * Dagger members injector for BaseMvpFragment's presenter field. injectMembers and
 * injectMPresenter both assign whatever the provider returns at the moment of the call. Each
 * injection can therefore get a new presenter unless the provider itself keeps one.
 */
package com.talvitro.readbook.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field declared in BaseMvpFragment; the screens' own injectors call
 * injectMPresenter.
 */
public final class BaseMvpFragment_MembersInjector<P extends BasePresenter>
    implements MembersInjector<BaseMvpFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseMvpFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<BaseMvpFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseMvpFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragment<P> instance) {
    // Only injectMembers rejects a null fragment up front; injectMPresenter has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <P extends BasePresenter> void injectMPresenter(
      BaseMvpFragment<P> instance, Provider<P> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
