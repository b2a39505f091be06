/*
 * Supplies PyItemPresenter instances to the dependency graph. Each get() creates a new presenter
 * with the no-argument constructor and applies the stored members injector before returning it.
 */
package com.talvitro.readbook.ui.pyclass;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PyItemPresenter_Factory implements Factory<PyItemPresenter> {
  private final MembersInjector<PyItemPresenter> pyItemPresenterMembersInjector;

  public PyItemPresenter_Factory(
      MembersInjector<PyItemPresenter> pyItemPresenterMembersInjector) {
    this.pyItemPresenterMembersInjector = pyItemPresenterMembersInjector;
  }

  @Override
  public PyItemPresenter get() {
    // A fresh presenter per call; no instance is kept.
    return MembersInjectors.injectMembers(pyItemPresenterMembersInjector, new PyItemPresenter());
  }

  public static Factory<PyItemPresenter> create(
      MembersInjector<PyItemPresenter> pyItemPresenterMembersInjector) {
    return new PyItemPresenter_Factory(pyItemPresenterMembersInjector);
  }
}
