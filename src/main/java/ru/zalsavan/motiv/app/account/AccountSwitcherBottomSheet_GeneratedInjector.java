/*
 * Declares the method a Dagger component implements to inject an AccountSwitcherBottomSheet's
 * fields.
 */
package ru.zalsavan.motiv.app.account;

public interface AccountSwitcherBottomSheet_GeneratedInjector {
  void injectAccountSwitcherBottomSheet(AccountSwitcherBottomSheet accountSwitcherBottomSheet);
}
