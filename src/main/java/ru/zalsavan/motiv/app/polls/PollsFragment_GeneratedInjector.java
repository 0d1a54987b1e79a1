/*
 * Declares the method that injects dependencies into a given PollsFragment instance.
 */
package ru.zalsavan.motiv.app.polls;

public interface PollsFragment_GeneratedInjector {
  void injectPollsFragment(PollsFragment pollsFragment);
}
