/*
 * Fills CardListPresenter's mainApis from a provider of AuthorApis. injectMembers does it for a
 * whole instance after a null check; the static injectMainApis sets the same field without that
 * check. A missing provider or a null result leaves the presenter without its API.
 */
package com.talvitro.readbook.ui.mine.kecheng;

import com.talvitro.readbook.model.api.AuthorApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardListPresenter_MembersInjector implements MembersInjector<CardListPresenter> {
  private final Provider<AuthorApis> mainApisProvider;

  public CardListPresenter_MembersInjector(Provider<AuthorApis> mainApisProvider) {
    this.mainApisProvider = mainApisProvider;
  }

  public static MembersInjector<CardListPresenter> create(Provider<AuthorApis> mainApisProvider) {
    return new CardListPresenter_MembersInjector(mainApisProvider);
  }

  @Override
  public void injectMembers(CardListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection; whether two presenters share one AuthorApis depends on
    // how that provider is bound.
    instance.mainApis = mainApisProvider.get();
  }

  public static void injectMainApis(CardListPresenter instance,
      Provider<AuthorApis> mainApisProvider) {
    instance.mainApis = mainApisProvider.get();
  }
}
