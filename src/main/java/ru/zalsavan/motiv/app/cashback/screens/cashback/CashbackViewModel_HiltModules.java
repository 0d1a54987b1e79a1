/*
 * Groups the two modules that register CashbackViewModel under its class key. One binds the
 * instance as a ViewModel, and the other records the key with a true flag.
 */
package ru.zalsavan.motiv.app.cashback.screens.cashback;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CashbackViewModel_HiltModules {
  private CashbackViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into a ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CashbackViewModel.class)
    public abstract ViewModel binds(CashbackViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters here, and the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CashbackViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
