/*
 * Holds the class name, as a string, that keys the KeyModule boolean map entry for lazy lookup.
 */
package ru.zalsavan.motiv.app.add_number.screens.add;

public final class AddNumberViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AddNumberViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.add_number.screens.add.AddNumberViewModel";
}
