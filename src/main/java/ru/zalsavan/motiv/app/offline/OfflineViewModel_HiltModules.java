/*
 * Registers OfflineViewModel in Hilt's view-model map through two Dagger modules that use the same
 * lazy class key. BindsModule maps the key to the view model instance, and KeyModule maps the same
 * key to a boolean marker.
 */
package ru.zalsavan.motiv.app.offline;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OfflineViewModel_HiltModules {
  private OfflineViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OfflineViewModel.class)
    public abstract ViewModel binds(OfflineViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OfflineViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
