/*
 * Dagger members injector for XinLiItemFragment. injectMembers rejects a null fragment and passes
 * the presenter provider to BaseMvpFragment_MembersInjector, which sets the presenter.
 */
package com.talvitro.readbook.ui.xinlifm;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XinLiItemFragment_MembersInjector implements MembersInjector<XinLiItemFragment> {
  private final Provider<XinLiItemPresenter> mPresenterProvider;

  public XinLiItemFragment_MembersInjector(Provider<XinLiItemPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<XinLiItemFragment> create(Provider<XinLiItemPresenter> mPresenterProvider) {
    return new XinLiItemFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(XinLiItemFragment instance) {
    // A null target fails at once with NullPointerException, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
