/*
 * View binding for activity_main_page, whose root is a ProtectionLayout. bind fetches seven
 * children by id in field order and stops at the first missing one with a NullPointerException
 * naming it. The vpn_warning_section child is wrapped in its own WarningCardItemBinding, so that
 * card's views are reached through a nested binding. The root is exposed twice, through getRoot()
 * and through the root field.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.insets.ProtectionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.zalsavan.motiv.app.R;

public final class ActivityMainPageBinding implements ViewBinding {
  private final ProtectionLayout rootView;

  public final ImageButton btnNav;

  public final FrameLayout container;

  public final BottomNavigationView navView;

  /**
   * The same object as rootView, taken by cast in bind rather than by lookup.
   */
  public final ProtectionLayout root;

  public final Toolbar toolbar;

  public final AppCompatTextView tvTitle;

  /**
   * Nested binding for an included layout; its views are reached through this object rather than
   * through separate fields here.
   */
  public final WarningCardItemBinding vpnWarningSection;

  public final FrameLayout vpnWarningSectionContainer;

  private ActivityMainPageBinding(ProtectionLayout rootView,
      ImageButton btnNav, FrameLayout container,
      BottomNavigationView navView, ProtectionLayout root,
      Toolbar toolbar, AppCompatTextView tvTitle,
      WarningCardItemBinding vpnWarningSection,
      FrameLayout vpnWarningSectionContainer) {
    this.rootView = rootView;
    this.btnNav = btnNav;
    this.container = container;
    this.navView = navView;
    this.root = root;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.vpnWarningSection = vpnWarningSection;
    this.vpnWarningSectionContainer = vpnWarningSectionContainer;
  }

  @Override
  public ProtectionLayout getRoot() {
    return rootView;
  }

  public static ActivityMainPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout root; the optional addView
    // that follows requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainPageBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only below rootView and skips rootView itself,
      // which is why root is not looked up by id.
      id = R.id.btnNav;
      ImageButton btnNav = ViewBindings.findChildViewById(rootView, id);
      if (btnNav == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // There is no lookup here, so this step cannot fail, and id keeps R.id.nav_view until the
      // next assignment.
      ProtectionLayout root = (ProtectionLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpn_warning_section;
      // Fetched as a plain View and only then handed to WarningCardItemBinding.bind; a null here
      // is reported under vpn_warning_section.
      View vpnWarningSection = ViewBindings.findChildViewById(rootView, id);
      if (vpnWarningSection == null) {
        break missingId;
      }
      // Any exception from the nested bind passes straight through this method, since nothing here
      // catches it.
      WarningCardItemBinding binding_vpnWarningSection = WarningCardItemBinding.bind(vpnWarningSection);

      id = R.id.vpn_warning_section_container;
      FrameLayout vpnWarningSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpnWarningSectionContainer == null) {
        break missingId;
      }

      // root and rootView are the same ProtectionLayout, passed twice.
      return new ActivityMainPageBinding((ProtectionLayout) rootView, btnNav, container, navView,
          root, toolbar, tvTitle, binding_vpnWarningSection, vpnWarningSectionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
