/*
 * Declares the single method through which a ConnectNewMyTariffFragment instance gets its fields
 * injected.
 */
package ru.zalsavan.motiv.app.fragments.main;

public interface ConnectNewMyTariffFragment_GeneratedInjector {
  void injectConnectNewMyTariffFragment(ConnectNewMyTariffFragment connectNewMyTariffFragment);
}
