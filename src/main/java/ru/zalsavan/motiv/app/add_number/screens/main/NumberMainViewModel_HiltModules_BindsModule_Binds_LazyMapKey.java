/*
 * Gives the class name, as a string, used to key the BindsModule ViewModel map entry for lazy
 * lookup.
 */
package ru.zalsavan.motiv.app.add_number.screens.main;

public final class NumberMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NumberMainViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.add_number.screens.main.NumberMainViewModel";
}
