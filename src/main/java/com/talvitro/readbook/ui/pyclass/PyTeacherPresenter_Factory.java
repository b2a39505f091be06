/*
 * Dagger factory for PyTeacherPresenter. create or the constructor keeps the presenter's members
 * injector, and get pairs that injector with a newly constructed presenter each time.
 */
package com.talvitro.readbook.ui.pyclass;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Produces a new PyTeacherPresenter on every get() and applies members injection to it before
 * returning.
 */
public final class PyTeacherPresenter_Factory implements Factory<PyTeacherPresenter> {
  /**
   * The injector that get applies to each presenter it builds.
   */
  private final MembersInjector<PyTeacherPresenter> pyTeacherPresenterMembersInjector;

  public PyTeacherPresenter_Factory(
      MembersInjector<PyTeacherPresenter> pyTeacherPresenterMembersInjector) {
    this.pyTeacherPresenterMembersInjector = pyTeacherPresenterMembersInjector;
  }

  @Override
  public PyTeacherPresenter get() {
    // The presenter is built with its no-argument constructor and passed to
    // MembersInjectors.injectMembers with the stored injector before it is returned; nothing is
    // cached, so two calls give two presenters.
    return MembersInjectors.injectMembers(pyTeacherPresenterMembersInjector, new PyTeacherPresenter());
  }

  public static Factory<PyTeacherPresenter> create(
      MembersInjector<PyTeacherPresenter> pyTeacherPresenterMembersInjector) {
    return new PyTeacherPresenter_Factory(pyTeacherPresenterMembersInjector);
  }
}
