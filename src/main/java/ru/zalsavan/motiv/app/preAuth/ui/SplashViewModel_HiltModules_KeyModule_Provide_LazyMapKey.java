/*
 * Pairs SplashViewModel's fully qualified name, the key string for the KeyModule entry, with a
 * static field typed as SplashViewModel.
 */
package ru.zalsavan.motiv.app.preAuth.ui;

public final class SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SplashViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.preAuth.ui.SplashViewModel";
}
