/*
 * Wraps KeyModule's constant true as a Factory<Boolean>. get forwards to provide, which calls the
 * module's static method, and create hands out a single shared instance.
 */
package ru.zalsavan.motiv.app.add_number.screens.add;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddNumberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddNumberViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddNumberViewModel_HiltModules.KeyModule.provide();
  }

  // The lazy holder delays creating the shared instance until create first runs, and class
  // initialization makes that thread-safe.
  private static final class InstanceHolder {
    static final AddNumberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddNumberViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
