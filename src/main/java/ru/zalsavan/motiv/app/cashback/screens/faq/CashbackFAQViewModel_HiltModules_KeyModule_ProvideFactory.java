/*
 * Exposes the FAQ KeyModule's constant true through one shared, stateless factory. get and provide
 * both delegate to KeyModule.provide.
 */
package ru.zalsavan.motiv.app.cashback.screens.faq;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CashbackFAQViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CashbackFAQViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CashbackFAQViewModel_HiltModules.KeyModule.provide();
  }

  // The single instance is built when this holder class is initialized, the first time create
  // reads it, and every later create returns that same object.
  private static final class InstanceHolder {
    static final CashbackFAQViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CashbackFAQViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
