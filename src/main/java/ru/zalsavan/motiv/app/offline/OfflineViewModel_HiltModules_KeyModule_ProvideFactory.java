/*
 * Exposes KeyModule's boolean marker as a Dagger factory. create always returns the single
 * instance that InstanceHolder creates lazily, and get forwards to KeyModule.provide, which
 * returns true.
 */
package ru.zalsavan.motiv.app.offline;

import dagger.internal.Factory;

public final class OfflineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OfflineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OfflineViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OfflineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OfflineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
