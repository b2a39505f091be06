/*
 * Dagger factory binding ClassesFragment: get() asks PageModule.providClaFragment for a new
 * fragment on every call and keeps nothing, so reuse under the module's PerFragment scope does not
 * happen here.
 */
package com.talvitro.readbook.di.module;

import com.talvitro.readbook.ui.classes.ClassesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvidClaFragmentFactory implements Factory<ClassesFragment> {
  private final PageModule module;

  public PageModule_ProvidClaFragmentFactory(PageModule module) {  
    this.module = module;
  }

  @Override
  public ClassesFragment get() {  
    // Null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providClaFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassesFragment> create(PageModule module) {  
    return new PageModule_ProvidClaFragmentFactory(module);
  }

  public static ClassesFragment proxyProvidClaFragment(PageModule module) {  
    return module.providClaFragment();
  }
}
