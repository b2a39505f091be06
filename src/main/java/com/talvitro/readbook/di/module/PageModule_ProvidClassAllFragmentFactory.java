/*
 * Dagger factory for ClassJXFragment, bound through providClassAllFragment; the binding key is the
 * return type, so the method name has no effect on what gets injected.
 */
package com.talvitro.readbook.di.module;

import com.talvitro.readbook.ui.home.ClassJXFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvidClassAllFragmentFactory implements Factory<ClassJXFragment> {
  private final PageModule module;

  public PageModule_ProvidClassAllFragmentFactory(PageModule module) {  
    this.module = module;
  }

  @Override
  public ClassJXFragment get() {  
    return Preconditions.checkNotNull(
        module.providClassAllFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassJXFragment> create(PageModule module) {  
    return new PageModule_ProvidClassAllFragmentFactory(module);
  }

  /**
   * Bypasses the null check in get(), handing back whatever the module returns.
   */
  public static ClassJXFragment proxyProvidClassAllFragment(PageModule module) {  
    return module.providClassAllFragment();
  }
}
