/*
 * Declares a single entry point that takes a CodeWordFragment to inject.
 */
package ru.zalsavan.motiv.app.code_word;

public interface CodeWordFragment_GeneratedInjector {
  void injectCodeWordFragment(CodeWordFragment codeWordFragment);
}
