/*
 * Registers MainViewModel with Hilt's view model multibindings. BindsModule adds the instance to a
 * ViewModel map, and KeyModule adds the constant true to a Boolean map, both under the same lazy
 * class key.
 */
package ru.zalsavan.motiv.app.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MainViewModel.class)
    public abstract ViewModel binds(MainViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MainViewModel.class)
    @SuppressWarnings("GuardedBy")
    public static boolean provide() {
      // The entry's value is always this constant; only its class key tells entries apart.
      return true;
    }
  }
}
