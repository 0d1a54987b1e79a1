/*
 * Registers MainPageViewModel with Hilt's view model multibindings. BindsModule adds the instance
 * to a ViewModel map, and KeyModule adds the constant true to a Boolean map, both under the same
 * lazy class key.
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
public final class MainPageViewModel_HiltModules {
  private MainPageViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MainPageViewModel.class)
    public abstract ViewModel binds(MainPageViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MainPageViewModel.class)
    @SuppressWarnings("GuardedBy")
    public static boolean provide() {
      // The entry's value is always this constant; only its class key tells entries apart.
      return true;
    }
  }
}
