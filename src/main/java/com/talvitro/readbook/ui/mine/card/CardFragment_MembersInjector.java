/*
 * Dagger members injector for CardFragment. It holds a CardTypePresenter provider, and each
 * injectMembers call passes that provider to BaseMvpFragment_MembersInjector.
 */
package com.talvitro.readbook.ui.mine.card;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter through the BaseMvpFragment injector, so the field lives in the base class.
 */
public final class CardFragment_MembersInjector implements MembersInjector<CardFragment> {
  private final Provider<CardTypePresenter> mPresenterProvider;

  public CardFragment_MembersInjector(Provider<CardTypePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CardFragment> create(Provider<CardTypePresenter> mPresenterProvider) {
    return new CardFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CardFragment instance) {
    // A null fragment stops here with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
