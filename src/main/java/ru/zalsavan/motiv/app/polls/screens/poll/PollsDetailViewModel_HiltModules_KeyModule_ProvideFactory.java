/*
 * Wraps KeyModule's constant in a Dagger Factory of Boolean for the PollsDetailViewModel key.
 * create always returns the single lazily built instance from the holder class, and get boxes the
 * result of provide.
 */
package ru.zalsavan.motiv.app.polls.screens.poll;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PollsDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive boolean is autoboxed to Boolean here, as the Factory type requires.
    return provide();
  }

  public static PollsDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to the module method, so this always agrees with whatever KeyModule.provide
    // returns.
    return PollsDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PollsDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PollsDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
