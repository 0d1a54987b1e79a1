/*
 * Registers CodeWordSmsVerificationViewModel with Dagger under a lazy class key in two map
 * bindings: BindsModule adds the view model itself to a map of ViewModel values, and KeyModule
 * adds a true flag under the same key to a map of booleans.
 */
package ru.zalsavan.motiv.app.code_word.screens.sms;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CodeWordSmsVerificationViewModel_HiltModules {
  private CodeWordSmsVerificationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CodeWordSmsVerificationViewModel.class)
    public abstract ViewModel binds(CodeWordSmsVerificationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CodeWordSmsVerificationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
