/*
 * Supplies the class-name string that keys the BindsModule map entry; keepFieldType keeps
 * QrScannerViewModel referenced.
 */
package ru.zalsavan.motiv.app.qr.screens.scan;

public final class QrScannerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static QrScannerViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.qr.screens.scan.QrScannerViewModel";
}
