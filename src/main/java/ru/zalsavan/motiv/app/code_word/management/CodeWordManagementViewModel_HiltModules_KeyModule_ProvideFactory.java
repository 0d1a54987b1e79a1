/*
 * Returns KeyModule's constant boolean to Dagger through one shared, stateless factory instance.
 */
package ru.zalsavan.motiv.app.code_word.management;

import dagger.internal.Factory;

public final class CodeWordManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CodeWordManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CodeWordManagementViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on the first create call, so INSTANCE is built once and
   * thread-safely, with no locking required.
   */
  private static final class InstanceHolder {
    static final CodeWordManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CodeWordManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
