/*
 * Declares one injection method taking a MyTariffAboutDialog instance.
 */
package ru.zalsavan.motiv.app.dialogs;

public interface MyTariffAboutDialog_GeneratedInjector {
  void injectMyTariffAboutDialog(MyTariffAboutDialog myTariffAboutDialog);
}
