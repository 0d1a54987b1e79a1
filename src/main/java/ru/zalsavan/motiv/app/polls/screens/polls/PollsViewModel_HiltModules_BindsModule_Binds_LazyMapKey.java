/*
 * Pairs PollsViewModel's fully qualified name, the key string for the binds entry, with a static
 * field typed as PollsViewModel.
 */
package ru.zalsavan.motiv.app.polls.screens.polls;

public final class PollsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PollsViewModel keepFieldType;

  public static String lazyClassKeyName = "ru.zalsavan.motiv.app.polls.screens.polls.PollsViewModel";
}
