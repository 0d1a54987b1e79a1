/*
 * Registers QrMainViewModel with Hilt's ViewModel multibindings. BindsModule maps the instance
 * under its class key, and KeyModule adds a true flag under the same key so the class counts as
 * injectable.
 */
package ru.zalsavan.motiv.app.qr.screens.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QrMainViewModel_HiltModules {
  private QrMainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QrMainViewModel.class)
    public abstract ViewModel binds(QrMainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QrMainViewModel.class)
    public static boolean provide() {
      // Only the entry's presence matters; true is the sole value provided.
      return true;
    }
  }
}
