/*
 * Supplies the class-name string that keys the BindsModule map entry; keepFieldType keeps
 * RebootTariffViewModel referenced.
 */
package ru.zalsavan.motiv.app.reboot_tariff.screens;

public final class RebootTariffViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RebootTariffViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.reboot_tariff.screens.RebootTariffViewModel";
}
