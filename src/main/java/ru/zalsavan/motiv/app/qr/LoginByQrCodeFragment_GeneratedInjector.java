/*
 * Declares the method Hilt calls to inject dependencies into a LoginByQrCodeFragment.
 */
package ru.zalsavan.motiv.app.qr;

public interface LoginByQrCodeFragment_GeneratedInjector {
  void injectLoginByQrCodeFragment(LoginByQrCodeFragment loginByQrCodeFragment);
}
