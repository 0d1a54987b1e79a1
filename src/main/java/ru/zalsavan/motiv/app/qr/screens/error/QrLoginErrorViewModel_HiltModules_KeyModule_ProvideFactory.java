/*
 * Exposes KeyModule's true flag to Dagger as a Factory<Boolean>. Both get and provide forward to
 * KeyModule.provide, and create returns one shared instance.
 */
package ru.zalsavan.motiv.app.qr.screens.error;

import dagger.internal.Factory;

public final class QrLoginErrorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QrLoginErrorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QrLoginErrorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder delays building INSTANCE until create first runs, and JVM class initialization
   * builds it once even under concurrent calls.
   */
  private static final class InstanceHolder {
    static final QrLoginErrorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QrLoginErrorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
