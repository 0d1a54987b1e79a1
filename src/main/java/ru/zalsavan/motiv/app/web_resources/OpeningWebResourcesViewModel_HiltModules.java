/*
 * Two Dagger modules register OpeningWebResourcesViewModel under the same lazy class key.
 * BindsModule puts the view model into a map of ViewModel, and KeyModule puts a fixed true into a
 * Boolean map under that key.
 */
package ru.zalsavan.motiv.app.web_resources;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OpeningWebResourcesViewModel_HiltModules {
  private OpeningWebResourcesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OpeningWebResourcesViewModel.class)
    public abstract ViewModel binds(OpeningWebResourcesViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OpeningWebResourcesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
