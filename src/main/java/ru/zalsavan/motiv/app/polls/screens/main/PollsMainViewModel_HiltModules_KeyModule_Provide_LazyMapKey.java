package ru.zalsavan.motiv.app.polls.screens.main;

public final class PollsMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a typed reference to the map key class.
  static PollsMainViewModel keepFieldType;

  /**
   * Must match the fully qualified class name used as the lazy map key.
   */
  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.polls.screens.main.PollsMainViewModel";
}
