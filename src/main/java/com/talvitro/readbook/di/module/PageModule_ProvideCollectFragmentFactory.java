package com.talvitro.readbook.di.module;

import com.talvitro.readbook.ui.questionbank.CollectQueFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies CollectQueFragment through provideCollectFragment. It keeps no instance, so each get()
 * calls the module again; DaggerFragmentComponent wraps it in DoubleCheck to keep the first one.
 */
public final class PageModule_ProvideCollectFragmentFactory implements Factory<CollectQueFragment> {
  private final PageModule module;

  public PageModule_ProvideCollectFragmentFactory(PageModule module) {  
    this.module = module;
  }

  @Override
  public CollectQueFragment get() {  
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCollectFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectQueFragment> create(PageModule module) {  
    return new PageModule_ProvideCollectFragmentFactory(module);
  }

  /**
   * Calls the module directly without the null check.
   */
  public static CollectQueFragment proxyProvideCollectFragment(PageModule module) {  
    return module.provideCollectFragment();
  }
}
