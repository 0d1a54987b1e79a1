/*
 * Registers CodeWordAboutViewModel under a lazy class key in two Dagger maps: BindsModule maps the
 * key to the view model as a ViewModel, and KeyModule maps the same key to true.
 */
package ru.zalsavan.motiv.app.code_word.screens.about;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CodeWordAboutViewModel_HiltModules {
  /**
   * The outer class only groups the two modules, so its constructor is private and it is not
   * instantiated.
   */
  private CodeWordAboutViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CodeWordAboutViewModel.class)
    public abstract ViewModel binds(CodeWordAboutViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CodeWordAboutViewModel.class)
    public static boolean provide() {
      // The constant true is the whole value; the entry under this class key is what matters.
      return true;
    }
  }
}
