/*
 * Presents KeyModule's constant true as a Factory<Boolean>. get calls provide, which forwards to
 * the module's static method, and create always returns the one shared instance.
 */
package ru.zalsavan.motiv.app.add_number.screens.main;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NumberMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NumberMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NumberMainViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class creates the shared instance only when create first accesses it, and class
  // initialization makes that safe across threads.
  private static final class InstanceHolder {
    static final NumberMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NumberMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
