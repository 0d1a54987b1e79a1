/*
 * Exposes KeyModule's constant as a Dagger Factory of Boolean. One shared instance, created lazily
 * by the holder class, serves every create call, and get boxes the primitive that provide returns.
 */
package ru.zalsavan.motiv.app.polls.screens.main;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PollsMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The boolean from provide is autoboxed to Boolean here to meet the Factory contract.
    return provide();
  }

  public static PollsMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates rather than copying the constant, so a change to KeyModule.provide changes this
    // result too.
    return PollsMainViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PollsMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PollsMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
