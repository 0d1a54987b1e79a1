/*
 * Contract for whatever injects dependencies into a given CashbackFragment instance, through its
 * single method.
 */
package ru.zalsavan.motiv.app.cashback;

public interface CashbackFragment_GeneratedInjector {
  void injectCashbackFragment(CashbackFragment cashbackFragment);
}
