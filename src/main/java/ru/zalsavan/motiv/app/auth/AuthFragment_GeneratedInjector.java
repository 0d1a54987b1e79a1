/*
 * Declares the single method through which an AuthFragment receives its injected members.
 */
package ru.zalsavan.motiv.app.auth;

public interface AuthFragment_GeneratedInjector {
  void injectAuthFragment(AuthFragment authFragment);
}
