/*
 * Dagger factory for CommonClassFragment: create() wraps a PageModule, and each get() calls
 * providCommonFragment afresh, so two calls yield two different fragments.
 */
package com.talvitro.readbook.di.module;

import com.talvitro.readbook.ui.common.CommonClassFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvidCommonFragmentFactory
    implements Factory<CommonClassFragment> {
  private final PageModule module;

  public PageModule_ProvidCommonFragmentFactory(PageModule module) {  
    this.module = module;
  }

  @Override
  public CommonClassFragment get() {  
    // checkNotNull throws NullPointerException with the given message if the module ever returns
    // null, stopping injection there.
    return Preconditions.checkNotNull(
        module.providCommonFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommonClassFragment> create(PageModule module) {  
    return new PageModule_ProvidCommonFragmentFactory(module);
  }

  public static CommonClassFragment proxyProvidCommonFragment(PageModule module) {  
    return module.providCommonFragment();
  }
}
