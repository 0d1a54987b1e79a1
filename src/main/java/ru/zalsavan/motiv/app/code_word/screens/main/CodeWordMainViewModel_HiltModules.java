/*
 * Registers CodeWordMainViewModel under a lazy class key in two Dagger maps: BindsModule exposes
 * it as a ViewModel, and KeyModule maps the same key to true.
 */
package ru.zalsavan.motiv.app.code_word.screens.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CodeWordMainViewModel_HiltModules {
  private CodeWordMainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CodeWordMainViewModel.class)
    public abstract ViewModel binds(CodeWordMainViewModel vm);
  }

  /**
   * The provide method is static, so Dagger can call it without creating this module.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CodeWordMainViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
