package com.talvitro.readbook.di.module;

import com.talvitro.readbook.ui.questionbank.WrongQueFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies WrongQueFragment through provideWrongFragment. It keeps no instance, so each get()
 * calls the module again; DaggerFragmentComponent wraps it in DoubleCheck to keep the first one.
 */
public final class PageModule_ProvideWrongFragmentFactory implements Factory<WrongQueFragment> {
  private final PageModule module;

  public PageModule_ProvideWrongFragmentFactory(PageModule module) {  
    this.module = module;
  }

  @Override
  public WrongQueFragment get() {  
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideWrongFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WrongQueFragment> create(PageModule module) {  
    return new PageModule_ProvideWrongFragmentFactory(module);
  }

  /**
   * Calls the module directly without the null check.
   */
  public static WrongQueFragment proxyProvideWrongFragment(PageModule module) {  
    return module.provideWrongFragment();
  }
}
