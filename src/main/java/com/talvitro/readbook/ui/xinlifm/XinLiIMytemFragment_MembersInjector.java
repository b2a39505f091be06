/*
 * Dagger members injector for XinLiIMytemFragment. injectMembers rejects a null fragment and
 * passes the XinLiItemPresenter provider to BaseMvpFragment_MembersInjector, which sets the
 * presenter.
 */
package com.talvitro.readbook.ui.xinlifm;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XinLiIMytemFragment_MembersInjector implements MembersInjector<XinLiIMytemFragment> {
  private final Provider<XinLiItemPresenter> mPresenterProvider;

  public XinLiIMytemFragment_MembersInjector(Provider<XinLiItemPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<XinLiIMytemFragment> create(Provider<XinLiItemPresenter> mPresenterProvider) {
    return new XinLiIMytemFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(XinLiIMytemFragment instance) {
    // A null target fails at once with NullPointerException, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
