/*
 * Binds dialog_important_announcement, exposing two buttons and a title and text pair. The inflate
 * overloads produce the root and pass it to bind, which looks up all four children by ID beneath
 * it and throws on the first absent one. Since the constructor is private and only bind calls it,
 * every binding holds four non-null views plus the root.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

/**
 * Binding for dialog_important_announcement: title, text, an optional link button and a close
 * button.
 */
public final class DialogImportantAnnouncementBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to that class; getRoot returns it as that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  /**
   * bind treats this button as required like the other three, so hiding it must be done on the
   * view, not by leaving it out of the layout.
   */
  @NonNull
  public final Button btnImportantAnnouncement;

  @NonNull
  public final TextView tvImportantAnnouncementText;

  @NonNull
  public final TextView tvImportantAnnouncementTitle;

  /**
   * Receives views in the same order bind found them; arguments are positional, so swapping the
   * two TextViews would compile and silently mix up title and text.
   */
  private DialogImportantAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClose, @NonNull Button btnImportantAnnouncement,
      @NonNull TextView tvImportantAnnouncementText,
      @NonNull TextView tvImportantAnnouncementTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnImportantAnnouncement = btnImportantAnnouncement;
    this.tvImportantAnnouncementText = tvImportantAnnouncementText;
    this.tvImportantAnnouncementTitle = tvImportantAnnouncementTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportantAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root attributes yield no layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportantAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; the view is added
    // below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_important_announcement, parent, false);
    // Calling with true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the root whether or not it was attached; its lookups are limited to the root's
    // subtree.
    return bind(root);
  }

  @NonNull
  public static DialogImportantAnnouncementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // IDs are tried alphabetically: btnClose, btnImportantAnnouncement,
    // tvImportantAnnouncementText, tvImportantAnnouncementTitle.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnImportantAnnouncement;
      Button btnImportantAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (btnImportantAnnouncement == null) {
        break missingId;
      }

      id = R.id.tvImportantAnnouncementText;
      TextView tvImportantAnnouncementText = ViewBindings.findChildViewById(rootView, id);
      if (tvImportantAnnouncementText == null) {
        break missingId;
      }

      // Reached only if the other three were found; if the title is the only missing view, the
      // error names it.
      id = R.id.tvImportantAnnouncementTitle;
      TextView tvImportantAnnouncementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImportantAnnouncementTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only
      // below it. A root that is not a ConstraintLayout throws ClassCastException here.
      return new DialogImportantAnnouncementBinding((ConstraintLayout) rootView, btnClose,
          btnImportantAnnouncement, tvImportantAnnouncementText, tvImportantAnnouncementTitle);
    }
    // Reached only after a break; id then names the first missing view, and the views
    // after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one ID is ever reported, even when several views are missing, because the first failed
    // lookup ends the search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
