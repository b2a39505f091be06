/*
 * Sets the presenter of a PdfListFragment. On each injectMembers call, the stored Provider of
 * PdfListPresenter is passed with the fragment to
 * BaseMvpFragment_MembersInjector.injectMPresenter, which fills the fragment's mPresenter.
 */
package com.talvitro.readbook.ui.pdf;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfListFragment_MembersInjector implements MembersInjector<PdfListFragment> {
  private final Provider<PdfListPresenter> mPresenterProvider;

  public PdfListFragment_MembersInjector(Provider<PdfListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PdfListFragment> create(Provider<PdfListPresenter> mPresenterProvider) {
    return new PdfListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PdfListFragment instance) {
    // A null fragment fails at once with NullPointerException, before the provider is asked for
    // any presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
