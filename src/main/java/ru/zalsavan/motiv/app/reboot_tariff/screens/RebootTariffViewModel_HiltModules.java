/*
 * Registers RebootTariffViewModel for view model lookup with two map entries, each keyed lazily by
 * the view model class. BindsModule maps the key to the view model, typed as ViewModel, and
 * KeyModule maps the same key to a true flag.
 */
package ru.zalsavan.motiv.app.reboot_tariff.screens;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RebootTariffViewModel_HiltModules {
  private RebootTariffViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RebootTariffViewModel.class)
    public abstract ViewModel binds(RebootTariffViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RebootTariffViewModel.class)
    public static boolean provide() {
      // The value is always true; the key's presence in the map is what marks the class.
      return true;
    }
  }
}
