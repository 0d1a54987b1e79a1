/*
 * Hands Dagger the constant boolean from KeyModule.provide through one shared factory that holds
 * no state. Because it has no fields, a single instance can serve every caller.
 */
package ru.zalsavan.motiv.app.cashback.screens.main;

import dagger.internal.Factory;

public final class CashbackMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CashbackMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CashbackMainViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * In the lazy-holder pattern, the JVM initializes this nested class on the first create call, so
   * INSTANCE is built exactly once and safely across threads without explicit locking.
   */
  private static final class InstanceHolder {
    static final CashbackMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CashbackMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
