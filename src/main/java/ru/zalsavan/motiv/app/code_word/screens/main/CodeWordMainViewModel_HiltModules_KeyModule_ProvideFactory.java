/*
 * Dagger factory for KeyModule's map value. provide forwards to KeyModule.provide, get boxes that
 * result into a Boolean that is always true, and create returns one shared, stateless instance.
 */
package ru.zalsavan.motiv.app.code_word.screens.main;

import dagger.internal.Factory;

public final class CodeWordMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CodeWordMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CodeWordMainViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CodeWordMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CodeWordMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
