/*
 * Supplies PdfListPresenter objects to Dagger. Each get call builds a new presenter with the
 * no-argument constructor and runs the stored members injector over it, so the presenter's
 * injected fields are already set when it is returned.
 */
package com.talvitro.readbook.ui.pdf;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PdfListPresenter_Factory implements Factory<PdfListPresenter> {
  private final MembersInjector<PdfListPresenter> pdfListPresenterMembersInjector;

  public PdfListPresenter_Factory(
      MembersInjector<PdfListPresenter> pdfListPresenterMembersInjector) {
    this.pdfListPresenterMembersInjector = pdfListPresenterMembersInjector;
  }

  @Override
  public PdfListPresenter get() {
    return MembersInjectors.injectMembers(
        pdfListPresenterMembersInjector, new PdfListPresenter());
  }

  public static Factory<PdfListPresenter> create(
      MembersInjector<PdfListPresenter> pdfListPresenterMembersInjector) {
    return new PdfListPresenter_Factory(pdfListPresenterMembersInjector);
  }
}
