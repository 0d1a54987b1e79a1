/*
 * Registers MnpBonusViewModel with Hilt through two Dagger modules. KeyModule adds a marker entry
 * under the view model's lazy class key, and BindsModule maps that same key to the view model
 * itself.
 */
package ru.zalsavan.motiv.app.bonus.screens;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holder for the modules that register MnpBonusViewModel in the view model maps.
 */
public final class MnpBonusViewModel_HiltModules {
  private MnpBonusViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks MnpBonusViewModel as present in the key map; the true value carries no data.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MnpBonusViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts MnpBonusViewModel into the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MnpBonusViewModel.class)
    public abstract ViewModel binds(MnpBonusViewModel vm);
  }
}
