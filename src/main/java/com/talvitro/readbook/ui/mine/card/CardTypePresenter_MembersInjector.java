/*
 * Fills CardTypePresenter's injected mainApis field, calling the provider held since construction
 * on each injection.
 */
package com.talvitro.readbook.ui.mine.card;

import com.talvitro.readbook.model.api.AuthorApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardTypePresenter_MembersInjector implements MembersInjector<CardTypePresenter> {
  private final Provider<AuthorApis> mainApisProvider;

  public CardTypePresenter_MembersInjector(Provider<AuthorApis> mainApisProvider) {
    this.mainApisProvider = mainApisProvider;
  }

  public static MembersInjector<CardTypePresenter> create(Provider<AuthorApis> mainApisProvider) {
    return new CardTypePresenter_MembersInjector(mainApisProvider);
  }

  @Override
  public void injectMembers(CardTypePresenter instance) {
    // A null instance is rejected with an exception rather than skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainApis = mainApisProvider.get();
  }

  /**
   * Static variant that takes the provider directly; unlike injectMembers it does no null check on
   * the instance.
   */
  public static void injectMainApis(CardTypePresenter instance,
      Provider<AuthorApis> mainApisProvider) {
    instance.mainApis = mainApisProvider.get();
  }
}
