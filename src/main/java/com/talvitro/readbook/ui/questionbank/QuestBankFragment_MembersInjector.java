/*
 * Fills QuestBankFragment's three page fields from providers, assigning directly because the
 * fields are package-visible in the same package. injectMembers sets all three in a fixed order,
 * stock, wrong, collect; the static inject methods set a single field each. Whether repeated get()
 * calls return the same fragment depends on how the providers are bound.
 */
package com.talvitro.readbook.ui.questionbank;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the three page fragments of QuestBankFragment from their providers, one get() each per
 * injection.
 */
public final class QuestBankFragment_MembersInjector implements MembersInjector<QuestBankFragment> {
  /**
   * Kept and queried on every injection, not resolved once at construction.
   */
  private final Provider<StockFragment> stockFragmentProvider;

  private final Provider<WrongQueFragment> wrongQueFragmentProvider;

  private final Provider<CollectQueFragment> collectQueFragmentProvider;

  public QuestBankFragment_MembersInjector(
      Provider<StockFragment> stockFragmentProvider,
      Provider<WrongQueFragment> wrongQueFragmentProvider,
      Provider<CollectQueFragment> collectQueFragmentProvider) {
    this.stockFragmentProvider = stockFragmentProvider;
    this.wrongQueFragmentProvider = wrongQueFragmentProvider;
    this.collectQueFragmentProvider = collectQueFragmentProvider;
  }

  public static MembersInjector<QuestBankFragment> create(
      Provider<StockFragment> stockFragmentProvider,
      Provider<WrongQueFragment> wrongQueFragmentProvider,
      Provider<CollectQueFragment> collectQueFragmentProvider) {
    return new QuestBankFragment_MembersInjector(
        stockFragmentProvider, wrongQueFragmentProvider, collectQueFragmentProvider);
  }

  @Override
  public void injectMembers(QuestBankFragment instance) {
    // A null instance is rejected with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per field per call; injecting the same fragment twice replaces all three pages.
    instance.stockFragment = stockFragmentProvider.get();
    instance.wrongQueFragment = wrongQueFragmentProvider.get();
    instance.collectQueFragment = collectQueFragmentProvider.get();
  }

  /**
   * Sets just this field with one get(), for callers that inject fields separately.
   */
  public static void injectStockFragment(
      QuestBankFragment instance, Provider<StockFragment> stockFragmentProvider) {
    instance.stockFragment = stockFragmentProvider.get();
  }

  public static void injectWrongQueFragment(
      QuestBankFragment instance, Provider<WrongQueFragment> wrongQueFragmentProvider) {
    instance.wrongQueFragment = wrongQueFragmentProvider.get();
  }

  public static void injectCollectQueFragment(
      QuestBankFragment instance, Provider<CollectQueFragment> collectQueFragmentProvider) {
    instance.collectQueFragment = collectQueFragmentProvider.get();
  }
}
