/*
 * Supplies KeyModule's constant true as a Dagger Factory. The factory holds no state, so create
 * returns one shared instance kept in a holder class that loads only on first use, and get just
 * delegates to KeyModule.provide.
 */
package ru.zalsavan.motiv.app.main;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class MainPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MainPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MainPageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MainPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
