/*
 * Fills a presenter's injected mainApis field from a provider. injectMembers does this for a given
 * instance and rejects null; the static injectMainApis makes the same assignment without that
 * check.
 */
package com.talvitro.readbook.ui.pdf;

import com.talvitro.readbook.model.api.AuthorApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfListPresenter_MembersInjector implements MembersInjector<PdfListPresenter> {
  private final Provider<AuthorApis> mainApisProvider;

  public PdfListPresenter_MembersInjector(Provider<AuthorApis> mainApisProvider) {
    this.mainApisProvider = mainApisProvider;
  }

  public static MembersInjector<PdfListPresenter> create(Provider<AuthorApis> mainApisProvider) {
    return new PdfListPresenter_MembersInjector(mainApisProvider);
  }

  @Override
  public void injectMembers(PdfListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each call, so whether presenters share one AuthorApis depends on
    // that provider.
    instance.mainApis = mainApisProvider.get();
  }

  public static void injectMainApis(PdfListPresenter instance,
      Provider<AuthorApis> mainApisProvider) {
    instance.mainApis = mainApisProvider.get();
  }
}
