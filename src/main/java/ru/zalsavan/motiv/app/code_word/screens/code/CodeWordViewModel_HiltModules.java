/*
 * Registers CodeWordViewModel under a lazy class key in two Dagger maps: BindsModule exposes it as
 * a ViewModel, and KeyModule maps the same key to true.
 */
package ru.zalsavan.motiv.app.code_word.screens.code;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CodeWordViewModel_HiltModules {
  private CodeWordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CodeWordViewModel.class)
    public abstract ViewModel binds(CodeWordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CodeWordViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
