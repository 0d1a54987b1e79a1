/*
 * Supplies KeyModule's constant true as a Factory<Boolean>. get delegates to provide, which calls
 * the module's static method, and create always returns one shared instance.
 */
package ru.zalsavan.motiv.app.account;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountSwitcherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AccountSwitcherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AccountSwitcherViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class defers building the single instance until create first touches it, and class
  // initialization makes that setup thread-safe.
  private static final class InstanceHolder {
    static final AccountSwitcherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountSwitcherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
