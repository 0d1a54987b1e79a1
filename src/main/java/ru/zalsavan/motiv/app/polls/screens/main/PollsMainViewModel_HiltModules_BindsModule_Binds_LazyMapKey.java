package ru.zalsavan.motiv.app.polls.screens.main;

public final class PollsMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a typed reference to the map key class.
  static PollsMainViewModel keepFieldType;

  /**
   * Must match the view model's fully qualified name, since the lazy key is matched by this
   * string.
   */
  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.polls.screens.main.PollsMainViewModel";
}
