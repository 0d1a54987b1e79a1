/*
 * Registers SmsConfirmationViewModel in two class-keyed Dagger map multibindings, one that marks
 * the class with a true flag and one that binds it as a ViewModel.
 */
package ru.zalsavan.motiv.app.add_number.screens.sms;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SmsConfirmationViewModel_HiltModules {
  private SmsConfirmationViewModel_HiltModules() {
  }

  /**
   * Adds a true entry keyed by the view model class, so a lookup in the boolean map can tell that
   * this class has a binding.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SmsConfirmationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Binds the concrete view model as a ViewModel under the same class key, so the entry in the
   * ViewModel map resolves to an instance of it.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SmsConfirmationViewModel.class)
    public abstract ViewModel binds(SmsConfirmationViewModel vm);
  }
}
