/*
 * The key is a plain string, so renaming or moving MnpBonusViewModel leaves it out of date unless
 * it is changed too.
 */
package ru.zalsavan.motiv.app.bonus.screens;

/**
 * Name key for the binds module entry; it must match the key module string.
 */
public final class MnpBonusViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MnpBonusViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.bonus.screens.MnpBonusViewModel";
}
