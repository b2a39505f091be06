/*
 * Dagger factory for HomeAllFragment: get() creates a fresh fragment through providHomeAllFragment
 * each time and throws NullPointerException if that method returns null.
 */
package com.talvitro.readbook.di.module;

import com.talvitro.readbook.ui.home.HomeAllFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvidHomeAllFragmentFactory implements Factory<HomeAllFragment> {
  private final PageModule module;

  public PageModule_ProvidHomeAllFragmentFactory(PageModule module) {  
    this.module = module;
  }

  @Override
  public HomeAllFragment get() {  
    return Preconditions.checkNotNull(
        module.providHomeAllFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeAllFragment> create(PageModule module) {  
    return new PageModule_ProvidHomeAllFragmentFactory(module);
  }

  /**
   * Same module call without the null check; it needs no factory instance, only the module passed
   * in.
   */
  public static HomeAllFragment proxyProvidHomeAllFragment(PageModule module) {  
    return module.providHomeAllFragment();
  }
}
