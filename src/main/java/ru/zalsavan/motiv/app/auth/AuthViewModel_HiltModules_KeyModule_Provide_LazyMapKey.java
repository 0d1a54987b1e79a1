/*
 * Stores AuthViewModel's fully qualified class name as the key module's string map key.
 */
package ru.zalsavan.motiv.app.auth;

public final class AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AuthViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.auth.AuthViewModel";
}
