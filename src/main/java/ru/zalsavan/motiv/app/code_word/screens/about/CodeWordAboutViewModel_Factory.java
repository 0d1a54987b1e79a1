/*
 * Supplies new CodeWordAboutViewModel instances to Dagger. The factory holds no state, so create
 * returns one shared instance.
 */
package ru.zalsavan.motiv.app.code_word.screens.about;

import dagger.internal.Factory;

public final class CodeWordAboutViewModel_Factory implements Factory<CodeWordAboutViewModel> {
  @Override
  public CodeWordAboutViewModel get() {
    return newInstance();
  }

  public static CodeWordAboutViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CodeWordAboutViewModel newInstance() {
    return new CodeWordAboutViewModel();
  }

  /**
   * Class initialization builds INSTANCE only when create first reads this holder.
   */
  private static final class InstanceHolder {
    static final CodeWordAboutViewModel_Factory INSTANCE = new CodeWordAboutViewModel_Factory();
  }
}
