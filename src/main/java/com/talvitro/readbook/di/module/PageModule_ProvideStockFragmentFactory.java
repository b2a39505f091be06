package com.talvitro.readbook.di.module;

import com.talvitro.readbook.ui.questionbank.StockFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies StockFragment through provideStockFragment. It keeps no instance, so each get() calls
 * the module again; DaggerFragmentComponent wraps it in DoubleCheck to keep the first one.
 */
public final class PageModule_ProvideStockFragmentFactory implements Factory<StockFragment> {
  private final PageModule module;

  public PageModule_ProvideStockFragmentFactory(PageModule module) {  
    this.module = module;
  }

  @Override
  public StockFragment get() {  
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideStockFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StockFragment> create(PageModule module) {  
    return new PageModule_ProvideStockFragmentFactory(module);
  }

  /**
   * Calls the module directly without the null check.
   */
  public static StockFragment proxyProvideStockFragment(PageModule module) {  
    return module.provideStockFragment();
  }
}
