/*
 * Holds AuthViewModel's fully qualified name as the binds module's string map key.
 */
package ru.zalsavan.motiv.app.auth;

public final class AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AuthViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.auth.AuthViewModel";
}
