/*
 * Registers PaymentsViewModel in Hilt's view-model map through two Dagger modules that use the
 * same lazy class key. BindsModule maps the key to the view model instance, and KeyModule maps the
 * same key to a boolean marker that is always true.
 */
package ru.zalsavan.motiv.app.payments.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentsViewModel_HiltModules {
  private PaymentsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentsViewModel.class)
    public abstract ViewModel binds(PaymentsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
