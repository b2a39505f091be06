/*
 * Produces ShouCangPyPresenter objects by calling the no-argument constructor and then running the
 * stored MembersInjector on the result. This order is required, because mainApis can only be
 * assigned once the object exists.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() builds a fresh presenter and then fills its injected fields, so this factory never
 * shares instances.
 */
public final class ShouCangPyPresenter_Factory implements Factory<ShouCangPyPresenter> {
  private final MembersInjector<ShouCangPyPresenter> shouCangPyPresenterMembersInjector;

  public ShouCangPyPresenter_Factory(
      MembersInjector<ShouCangPyPresenter> shouCangPyPresenterMembersInjector) {
    this.shouCangPyPresenterMembersInjector = shouCangPyPresenterMembersInjector;
  }

  @Override
  public ShouCangPyPresenter get() {
    // The helper returns the instance it just filled, which is why this can be a single return
    // expression.
    return MembersInjectors.injectMembers(
        shouCangPyPresenterMembersInjector, new ShouCangPyPresenter());
  }

  public static Factory<ShouCangPyPresenter> create(
      MembersInjector<ShouCangPyPresenter> shouCangPyPresenterMembersInjector) {
    return new ShouCangPyPresenter_Factory(shouCangPyPresenterMembersInjector);
  }
}
