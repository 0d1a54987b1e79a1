/*
 * Exposes the KeyModule flag as a Factory. get() boxes provide(), which delegates to
 * KeyModule.provide() and so returns true. create() hands out one shared instance, which is built
 * when InstanceHolder is first loaded.
 */
package ru.zalsavan.motiv.app.reboot_tariff.screens;

import dagger.internal.Factory;

public final class RebootTariffViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RebootTariffViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RebootTariffViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Class loading builds this instance once, the first time create() touches the holder.
     */
    static final RebootTariffViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RebootTariffViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
