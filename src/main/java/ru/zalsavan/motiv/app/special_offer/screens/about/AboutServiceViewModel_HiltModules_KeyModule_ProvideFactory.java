package ru.zalsavan.motiv.app.special_offer.screens.about;

import dagger.internal.Factory;

/**
 * Dagger factory for KeyModule's boolean entry, which is always true.
 */
public final class AboutServiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AboutServiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single shared instance; the factory holds no state, so one copy serves all
    // callers.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AboutServiceViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holder class defers creating the instance until create first touches it.
     */
    static final AboutServiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AboutServiceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
