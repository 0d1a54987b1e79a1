/*
 * Registers QrLoginViewModel with Hilt's ViewModel multibindings. BindsModule maps the instance
 * under its class key, and KeyModule adds a true flag under the same key so the class is
 * recognised as injectable.
 */
package ru.zalsavan.motiv.app.qr.screens.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QrLoginViewModel_HiltModules {
  private QrLoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QrLoginViewModel.class)
    public abstract ViewModel binds(QrLoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QrLoginViewModel.class)
    public static boolean provide() {
      // Only the entry's presence matters; true is the sole value provided.
      return true;
    }
  }
}
