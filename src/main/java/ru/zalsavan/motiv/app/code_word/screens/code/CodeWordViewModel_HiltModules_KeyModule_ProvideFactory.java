/*
 * Dagger factory for KeyModule's map value. provide forwards to KeyModule.provide, get boxes that
 * result into a Boolean that is always true, and create returns a single shared instance.
 */
package ru.zalsavan.motiv.app.code_word.screens.code;

import dagger.internal.Factory;

public final class CodeWordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CodeWordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CodeWordViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CodeWordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CodeWordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
