/*
 * Registers CashbackMainViewModel with Dagger under its class key in two map bindings. BindsModule
 * exposes the concrete view model as a ViewModel, and KeyModule adds a boolean entry under the
 * same key. The outer class and both nested modules have private constructors, so they only hold
 * declarations.
 */
package ru.zalsavan.motiv.app.cashback.screens.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CashbackMainViewModel_HiltModules {
  private CashbackMainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CashbackMainViewModel.class)
    public abstract ViewModel binds(CashbackMainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CashbackMainViewModel.class)
    public static boolean provide() {
      // The value is a fixed true, so entries differ only by their class key.
      return true;
    }
  }
}
