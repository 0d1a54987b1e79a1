/*
 * Exposes KeyModule's flag to Dagger as a Factory<Boolean>. Both get and provide forward to
 * KeyModule.provide, and create always returns the single shared instance.
 */
package ru.zalsavan.motiv.app.qr.screens.main;

import dagger.internal.Factory;

public final class QrMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QrMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QrMainViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder delays building INSTANCE until create first runs, and class initialization builds
   * it exactly once.
   */
  private static final class InstanceHolder {
    static final QrMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QrMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
