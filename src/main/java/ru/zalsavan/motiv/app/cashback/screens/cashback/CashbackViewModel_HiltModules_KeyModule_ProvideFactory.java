/*
 * Exposes the KeyModule's constant true through one shared, stateless factory. get and provide
 * both delegate to KeyModule.provide.
 */
package ru.zalsavan.motiv.app.cashback.screens.cashback;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CashbackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CashbackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CashbackViewModel_HiltModules.KeyModule.provide();
  }

  // The single instance is built when this holder class is initialized, the first time create
  // reads it, and every later create returns that same object.
  private static final class InstanceHolder {
    static final CashbackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CashbackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
