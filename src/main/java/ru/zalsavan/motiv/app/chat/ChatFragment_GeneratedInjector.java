/*
 * Declares a single entry point that takes a ChatFragment whose fields are to be injected.
 */
package ru.zalsavan.motiv.app.chat;

public interface ChatFragment_GeneratedInjector {
  void injectChatFragment(ChatFragment chatFragment);
}
