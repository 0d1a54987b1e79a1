/*
 * Declares a single entry point that takes a CodeWordManagementBottomSheet whose fields are to be
 * injected.
 */
package ru.zalsavan.motiv.app.code_word.management;

public interface CodeWordManagementBottomSheet_GeneratedInjector {
  void injectCodeWordManagementBottomSheet(
      CodeWordManagementBottomSheet codeWordManagementBottomSheet);
}
