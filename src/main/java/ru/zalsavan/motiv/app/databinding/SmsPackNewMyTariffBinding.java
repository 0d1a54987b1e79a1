/*
 * Binds the sms_pack_new_my_tariff layout: a LinearLayout root holding a RadioButton field named
 * checkbox, an ImageView help and a TextView name. inflate builds the tree and hands it to bind.
 * bind looks up those three ids in that order, returns a binding only when all exist, and
 * otherwise throws with the resource name of the first one absent.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

@SuppressWarnings("ConstantConditions")
public final class SmsPackNewMyTariffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton checkbox;

  @NonNull
  public final ImageView help;

  @NonNull
  public final TextView name;

  private SmsPackNewMyTariffBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton checkbox, @NonNull ImageView help, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.help = help;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsPackNewMyTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsPackNewMyTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gets layout params from parent without attaching; addView attaches only on request. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.sms_pack_new_my_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsPackNewMyTariffBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first, so if checkbox is missing the message names it, even when help and name are
      // missing too.
      id = R.id.checkbox;
      RadioButton checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.help;
      ImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup. A wrongly typed root that
      // has all three children still throws ClassCastException at this point.
      return new SmsPackNewMyTariffBinding((LinearLayout) rootView, checkbox, help, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
