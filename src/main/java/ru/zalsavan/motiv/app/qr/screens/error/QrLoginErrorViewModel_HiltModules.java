/*
 * Registers QrLoginErrorViewModel with Hilt's ViewModel multibindings. BindsModule puts the
 * instance into a ViewModel map keyed by class, and KeyModule puts a flag under the same lazy
 * class key, which marks the class as an injectable view model.
 */
package ru.zalsavan.motiv.app.qr.screens.error;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QrLoginErrorViewModel_HiltModules {
  private QrLoginErrorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QrLoginErrorViewModel.class)
    public abstract ViewModel binds(QrLoginErrorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QrLoginErrorViewModel.class)
    public static boolean provide() {
      // Only the entry's presence under the key matters; true is the only value supplied.
      return true;
    }
  }
}
