/*
 * Dagger factory for KeyModule's boolean map entry. get boxes the result of provide, and provide
 * forwards to KeyModule.provide, so each call yields true. create returns one shared, stateless
 * instance.
 */
package ru.zalsavan.motiv.app.code_word.screens.about;

import dagger.internal.Factory;

public final class CodeWordAboutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CodeWordAboutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CodeWordAboutViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CodeWordAboutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CodeWordAboutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
