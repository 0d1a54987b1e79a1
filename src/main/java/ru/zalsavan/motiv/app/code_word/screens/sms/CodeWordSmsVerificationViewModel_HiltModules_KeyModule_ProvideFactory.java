/*
 * Dagger factory for KeyModule's boolean map entry: get and provide both forward to
 * KeyModule.provide, so each call yields true. create hands out one shared instance from
 * InstanceHolder, which the JVM initializes only on first use.
 */
package ru.zalsavan.motiv.app.code_word.screens.sms;

import dagger.internal.Factory;

public final class CodeWordSmsVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CodeWordSmsVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CodeWordSmsVerificationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CodeWordSmsVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CodeWordSmsVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
