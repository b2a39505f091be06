/*
 * Builds CardTypePresenter instances for Dagger: get() calls the no-argument constructor and then
 * runs the supplied members injector, so the presenter's injected field is filled before it is
 * returned.
 */
package com.talvitro.readbook.ui.mine.card;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CardTypePresenter_Factory implements Factory<CardTypePresenter> {
  private final MembersInjector<CardTypePresenter> cardTypePresenterMembersInjector;

  public CardTypePresenter_Factory(
      MembersInjector<CardTypePresenter> cardTypePresenterMembersInjector) {
    this.cardTypePresenterMembersInjector = cardTypePresenterMembersInjector;
  }

  @Override
  public CardTypePresenter get() {
    return MembersInjectors.injectMembers(
        cardTypePresenterMembersInjector, new CardTypePresenter());
  }

  /**
   * Static entry point that wraps the given injector in a new factory.
   */
  public static Factory<CardTypePresenter> create(
      MembersInjector<CardTypePresenter> cardTypePresenterMembersInjector) {
    return new CardTypePresenter_Factory(cardTypePresenterMembersInjector);
  }
}
