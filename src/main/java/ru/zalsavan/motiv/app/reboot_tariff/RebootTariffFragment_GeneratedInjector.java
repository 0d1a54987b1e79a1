/*
 * Declares the hook through which the component injects fields into a RebootTariffFragment.
 */
package ru.zalsavan.motiv.app.reboot_tariff;

public interface RebootTariffFragment_GeneratedInjector {
  void injectRebootTariffFragment(RebootTariffFragment rebootTariffFragment);
}
