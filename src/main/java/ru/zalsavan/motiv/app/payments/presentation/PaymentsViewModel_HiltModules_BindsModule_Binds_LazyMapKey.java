/*
 * Holds the class-name string used as the lazy map key for the BindsModule binding; keepFieldType
 * references the PaymentsViewModel type.
 */
package ru.zalsavan.motiv.app.payments.presentation;

public final class PaymentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PaymentsViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.payments.presentation.PaymentsViewModel";
}
