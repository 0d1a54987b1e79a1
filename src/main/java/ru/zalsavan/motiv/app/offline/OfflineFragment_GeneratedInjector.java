/*
 * Declares the single method through which an OfflineFragment receives its injected members.
 */
package ru.zalsavan.motiv.app.offline;

public interface OfflineFragment_GeneratedInjector {
  void injectOfflineFragment(OfflineFragment offlineFragment);
}
