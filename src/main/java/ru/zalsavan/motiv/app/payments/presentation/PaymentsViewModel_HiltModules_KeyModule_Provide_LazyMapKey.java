/*
 * Holds the class-name string used as the lazy map key for the KeyModule binding; keepFieldType
 * references the PaymentsViewModel type.
 */
package ru.zalsavan.motiv.app.payments.presentation;

public final class PaymentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PaymentsViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.payments.presentation.PaymentsViewModel";
}
