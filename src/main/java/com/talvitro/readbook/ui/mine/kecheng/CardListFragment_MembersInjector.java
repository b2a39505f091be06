/*
 * Injects CardListFragment for Dagger. create wraps a provider of CardListPresenter, and
 * injectMembers checks the instance and then passes it with that provider to
 * BaseMvpFragment_MembersInjector.injectMPresenter.
 */
package com.talvitro.readbook.ui.mine.kecheng;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter through the BaseMvpFragment injector, so the field lives in the base class.
 */
public final class CardListFragment_MembersInjector implements MembersInjector<CardListFragment> {
  private final Provider<CardListPresenter> mPresenterProvider;

  public CardListFragment_MembersInjector(Provider<CardListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CardListFragment> create(Provider<CardListPresenter> mPresenterProvider) {
    return new CardListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CardListFragment instance) {
    // A null instance fails here with a clear message instead of failing later inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
