package ru.zalsavan.motiv.app.polls.screens.poll;

public final class PollsDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a typed reference to the map key class.
  static PollsDetailViewModel keepFieldType;

  /**
   * Must equal the fully qualified class name used as the lazy map key.
   */
  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.polls.screens.poll.PollsDetailViewModel";
}
