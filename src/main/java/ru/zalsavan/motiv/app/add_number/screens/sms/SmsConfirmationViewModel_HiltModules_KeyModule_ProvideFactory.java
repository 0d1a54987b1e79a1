/*
 * Supplies the key module's constant true flag as a Boolean, using a single shared factory
 * instance.
 */
package ru.zalsavan.motiv.app.add_number.screens.sms;

import dagger.internal.Factory;

public final class SmsConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide(), which is always true, into the Boolean that Factory
    // requires.
    return provide();
  }

  public static SmsConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SmsConfirmationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class creates the single instance only when create() first reads it, and the
   * JVM's class initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final SmsConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SmsConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
