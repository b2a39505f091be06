/*
 * Dagger factory for CommonLiZhiFragment that holds only the module; get() and the static proxy
 * both call providCommonLzFragment, but only get() rejects a null result.
 */
package com.talvitro.readbook.di.module;

import com.talvitro.readbook.ui.common.CommonLiZhiFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvidCommonLzFragmentFactory
    implements Factory<CommonLiZhiFragment> {
  private final PageModule module;

  public PageModule_ProvidCommonLzFragmentFactory(PageModule module) {  
    this.module = module;
  }

  @Override
  public CommonLiZhiFragment get() {  
    return Preconditions.checkNotNull(
        module.providCommonLzFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call builds a new factory around the given module; no factory is cached.
   */
  public static Factory<CommonLiZhiFragment> create(PageModule module) {  
    return new PageModule_ProvidCommonLzFragmentFactory(module);
  }

  public static CommonLiZhiFragment proxyProvidCommonLzFragment(PageModule module) {  
    return module.providCommonLzFragment();
  }
}
