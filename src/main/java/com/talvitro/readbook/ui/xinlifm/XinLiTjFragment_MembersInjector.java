/*
 * Dagger members injector for XinLiTjFragment. injectMembers rejects a null fragment and passes
 * the presenter provider to BaseMvpFragment_MembersInjector, which sets the presenter.
 */
package com.talvitro.readbook.ui.xinlifm;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XinLiTjFragment_MembersInjector implements MembersInjector<XinLiTjFragment> {
  private final Provider<XinLiTjPresenter> mPresenterProvider;

  public XinLiTjFragment_MembersInjector(Provider<XinLiTjPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<XinLiTjFragment> create(Provider<XinLiTjPresenter> mPresenterProvider) {
    return new XinLiTjFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(XinLiTjFragment instance) {
    // A null target fails at once with NullPointerException, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
