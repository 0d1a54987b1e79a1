/*
 * Exposes the KeyModule flag as a Factory. get() boxes the result of provide(), which delegates to
 * KeyModule.provide() and so always yields true. create() returns one shared instance, which is
 * made when InstanceHolder is first loaded.
 */
package ru.zalsavan.motiv.app.qr.screens.scan;

import dagger.internal.Factory;

public final class QrScannerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QrScannerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QrScannerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays building the instance until create() first runs, and class loading
     * makes that happen only once across threads.
     */
    static final QrScannerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QrScannerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
