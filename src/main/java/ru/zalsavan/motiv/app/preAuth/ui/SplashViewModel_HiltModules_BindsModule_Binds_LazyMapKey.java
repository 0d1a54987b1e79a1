/*
 * Pairs SplashViewModel's fully qualified name, the key string for the binds entry, with a static
 * field typed as SplashViewModel.
 */
package ru.zalsavan.motiv.app.preAuth.ui;

public final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SplashViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.preAuth.ui.SplashViewModel";
}
