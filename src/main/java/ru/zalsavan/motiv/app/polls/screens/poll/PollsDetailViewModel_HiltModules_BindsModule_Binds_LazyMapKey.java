package ru.zalsavan.motiv.app.polls.screens.poll;

public final class PollsDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a typed reference to the map key class.
  static PollsDetailViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name for the lazy key to match.
   */
  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.polls.screens.poll.PollsDetailViewModel";
}
