/*
 * Registers NumberMainViewModel in Hilt's ViewModel maps. BindsModule binds the injected instance
 * as a ViewModel under its class key. KeyModule contributes true under that same key, which marks
 * the class as available for Hilt ViewModel injection.
 */
package ru.zalsavan.motiv.app.add_number.screens.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NumberMainViewModel_HiltModules {
  private NumberMainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NumberMainViewModel.class)
    public abstract ViewModel binds(NumberMainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NumberMainViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
