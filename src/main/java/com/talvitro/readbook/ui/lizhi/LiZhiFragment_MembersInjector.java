/*
 * Dagger members injector for LiZhiFragment. It holds a provider of LiZhiPresenter and, on each
 * injectMembers call, passes that provider to the BaseMvpFragment injector, which sets the
 * presenter on the base fragment.
 */
package com.talvitro.readbook.ui.lizhi;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiZhiFragment_MembersInjector implements MembersInjector<LiZhiFragment> {
  private final Provider<LiZhiPresenter> mPresenterProvider;

  public LiZhiFragment_MembersInjector(Provider<LiZhiPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiZhiFragment> create(Provider<LiZhiPresenter> mPresenterProvider) {
    return new LiZhiFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiZhiFragment instance) {
    // A null fragment stops here with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
