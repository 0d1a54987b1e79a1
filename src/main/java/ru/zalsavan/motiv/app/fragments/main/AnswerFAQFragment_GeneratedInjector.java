/*
 * Declares the single method through which an AnswerFAQFragment instance gets its fields injected.
 */
package ru.zalsavan.motiv.app.fragments.main;

public interface AnswerFAQFragment_GeneratedInjector {
  void injectAnswerFAQFragment(AnswerFAQFragment answerFAQFragment);
}
