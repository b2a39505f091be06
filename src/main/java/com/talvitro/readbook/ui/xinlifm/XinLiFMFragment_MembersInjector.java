/*
 * Dagger members injector for XinLiFMFragment. injectMembers rejects a null fragment and passes
 * the presenter provider to BaseMvpFragment_MembersInjector, which sets the fragment's presenter.
 */
package com.talvitro.readbook.ui.xinlifm;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XinLiFMFragment_MembersInjector implements MembersInjector<XinLiFMFragment> {
  private final Provider<XinLiFMPresenter> mPresenterProvider;

  public XinLiFMFragment_MembersInjector(Provider<XinLiFMPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<XinLiFMFragment> create(Provider<XinLiFMPresenter> mPresenterProvider) {
    return new XinLiFMFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(XinLiFMFragment instance) {
    // A null target fails at once with NullPointerException, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
