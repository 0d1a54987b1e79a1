/*
 * Holds the two modules that register CashbackFAQViewModel under its class key. One binds the
 * instance as a ViewModel, and the other stores a true marker.
 */
package ru.zalsavan.motiv.app.cashback.screens.faq;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CashbackFAQViewModel_HiltModules {
  private CashbackFAQViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the instance to the class-keyed ViewModel map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CashbackFAQViewModel.class)
    public abstract ViewModel binds(CashbackFAQViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CashbackFAQViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
