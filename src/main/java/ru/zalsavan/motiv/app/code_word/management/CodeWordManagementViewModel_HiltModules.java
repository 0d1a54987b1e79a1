/*
 * Registers CodeWordManagementViewModel with Dagger under its class key in two map bindings.
 * BindsModule exposes the concrete class as a ViewModel, and KeyModule adds a boolean entry under
 * the same key. Private constructors keep all three classes from being instantiated.
 */
package ru.zalsavan.motiv.app.code_word.management;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CodeWordManagementViewModel_HiltModules {
  private CodeWordManagementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CodeWordManagementViewModel.class)
    public abstract ViewModel binds(CodeWordManagementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CodeWordManagementViewModel.class)
    public static boolean provide() {
      // The value is a fixed true, so entries differ only by their class key.
      return true;
    }
  }
}
