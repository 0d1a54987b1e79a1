/*
 * Declares one injection method taking an AccountSwitchingProcessDialog instance.
 */
package ru.zalsavan.motiv.app.dialogs;

public interface AccountSwitchingProcessDialog_GeneratedInjector {
  void injectAccountSwitchingProcessDialog(AccountSwitchingProcessDialog accountSwitchingProcessDialog);
}
