/*
 * Dagger factory for CardListPresenter. create stores the members injector, and get pairs the
 * presenter's no-argument constructor with that injector, so callers receive a presenter whose
 * fields are already set.
 */
package com.talvitro.readbook.ui.mine.kecheng;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() builds a fresh presenter and then fills its injected fields, so this factory never
 * shares instances.
 */
public final class CardListPresenter_Factory implements Factory<CardListPresenter> {
  private final MembersInjector<CardListPresenter> cardListPresenterMembersInjector;

  public CardListPresenter_Factory(
      MembersInjector<CardListPresenter> cardListPresenterMembersInjector) {
    this.cardListPresenterMembersInjector = cardListPresenterMembersInjector;
  }

  @Override
  public CardListPresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new presenter and returns that same
    // object, which sets mainApis before anyone can use it.
    return MembersInjectors.injectMembers(
        cardListPresenterMembersInjector, new CardListPresenter());
  }

  public static Factory<CardListPresenter> create(
      MembersInjector<CardListPresenter> cardListPresenterMembersInjector) {
    return new CardListPresenter_Factory(cardListPresenterMembersInjector);
  }
}
