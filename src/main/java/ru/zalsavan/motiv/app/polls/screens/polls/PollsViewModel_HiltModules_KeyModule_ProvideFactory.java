/*
 * Exposes KeyModule's constant true as a Boolean Dagger factory. create always returns one shared
 * instance, and get delegates to KeyModule.provide through the static provide.
 */
package ru.zalsavan.motiv.app.polls.screens.polls;

import dagger.internal.Factory;

public final class PollsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PollsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PollsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on first access to INSTANCE, so the single factory is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    static final PollsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PollsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
