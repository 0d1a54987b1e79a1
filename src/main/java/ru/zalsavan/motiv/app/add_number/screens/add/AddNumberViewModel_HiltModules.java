/*
 * Registers AddNumberViewModel in Hilt's ViewModel maps. BindsModule exposes the injected instance
 * as a ViewModel under its class key. KeyModule stores true under the same key, so the class is
 * treated as available for Hilt ViewModel injection.
 */
package ru.zalsavan.motiv.app.add_number.screens.add;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddNumberViewModel_HiltModules {
  private AddNumberViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddNumberViewModel.class)
    public abstract ViewModel binds(AddNumberViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddNumberViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
