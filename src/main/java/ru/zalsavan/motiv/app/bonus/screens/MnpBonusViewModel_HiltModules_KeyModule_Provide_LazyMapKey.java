/*
 * This class holds the same class-name string for the KeyModule marker entry, so renaming or
 * moving the view model needs an edit here as well.
 */
package ru.zalsavan.motiv.app.bonus.screens;

/**
 * Name key for the key module entry; it must match the binds module string.
 */
public final class MnpBonusViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MnpBonusViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.bonus.screens.MnpBonusViewModel";
}
