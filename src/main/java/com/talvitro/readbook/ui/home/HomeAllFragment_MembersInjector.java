/*
 * Sets HomeAllFragment's presenter when the injection component asks for it. injectMembers rejects
 * a null fragment, then hands the provider to the base fragment's static presenter injection.
 */
package com.talvitro.readbook.ui.home;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeAllFragment_MembersInjector implements MembersInjector<HomeAllFragment> {
  private final Provider<HomeAllPresenter> mPresenterProvider;

  public HomeAllFragment_MembersInjector(Provider<HomeAllPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeAllFragment> create(Provider<HomeAllPresenter> mPresenterProvider) {
    return new HomeAllFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeAllFragment instance) {
    // Failing early with a clear message instead of later inside the base injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
