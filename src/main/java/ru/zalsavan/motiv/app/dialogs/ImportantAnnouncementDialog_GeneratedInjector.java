/*
 * Declares one injection method taking an ImportantAnnouncementDialog instance.
 */
package ru.zalsavan.motiv.app.dialogs;

public interface ImportantAnnouncementDialog_GeneratedInjector {
  void injectImportantAnnouncementDialog(ImportantAnnouncementDialog importantAnnouncementDialog);
}
