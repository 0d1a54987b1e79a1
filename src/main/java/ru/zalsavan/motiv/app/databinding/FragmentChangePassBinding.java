/*
 * Gives typed access to the views of the fragment_change_pass layout. The inflate overloads create
 * the layout and pass its root to bind. bind looks up each required view by id, wraps the view
 * under noInternetView in a NoInternetLayoutBinding, and throws a NullPointerException naming the
 * first id that is not found. An instance exists only when every lookup succeeded.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.zalsavan.motiv.app.R;

public final class FragmentChangePassBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnChangePass;

    @NonNull
    public final TextInputEditText etCurrentPass;

    @NonNull
    public final TextInputEditText etNewPass;

    @NonNull
    public final TextInputLayout layoutTextInputCurrentPass;

    @NonNull
    public final TextInputLayout layoutTextInputNewPass;

    /**
     * A nested binding for the view under R.id.noInternetView. Its children are reached through
     * this object rather than as fields here.
     */
    @NonNull
    public final NoInternetLayoutBinding noInternetView;

    @NonNull
    public final TextView textView9;

    private FragmentChangePassBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnChangePass,
            @NonNull TextInputEditText etCurrentPass, @NonNull TextInputEditText etNewPass,
            @NonNull TextInputLayout layoutTextInputCurrentPass, @NonNull TextInputLayout layoutTextInputNewPass,
            @NonNull NoInternetLayoutBinding noInternetView, @NonNull TextView textView9) {
        this.rootView = rootView;
        this.btnChangePass = btnChangePass;
        this.etCurrentPass = etCurrentPass;
        this.etNewPass = etNewPass;
        this.layoutTextInputCurrentPass = layoutTextInputCurrentPass;
        this.layoutTextInputNewPass = layoutTextInputNewPass;
        this.noInternetView = noInternetView;
        this.textView9 = textView9;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangePassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, comes back for bind to
        // check and cast to ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_change_pass, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangePassBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnChangePass;
            Button btnChangePass = ViewBindings.findChildViewById(rootView, id);
            if (btnChangePass == null) {
                break missingId;
            }

            id = R.id.etCurrentPass;
            TextInputEditText etCurrentPass = ViewBindings.findChildViewById(rootView, id);
            if (etCurrentPass == null) {
                break missingId;
            }

            id = R.id.etNewPass;
            TextInputEditText etNewPass = ViewBindings.findChildViewById(rootView, id);
            if (etNewPass == null) {
                break missingId;
            }

            id = R.id.layoutTextInputCurrentPass;
            TextInputLayout layoutTextInputCurrentPass = ViewBindings.findChildViewById(rootView, id);
            if (layoutTextInputCurrentPass == null) {
                break missingId;
            }

            id = R.id.layoutTextInputNewPass;
            TextInputLayout layoutTextInputNewPass = ViewBindings.findChildViewById(rootView, id);
            if (layoutTextInputNewPass == null) {
                break missingId;
            }

            // The view is found as a plain View, and its typed children are resolved by the nested
            // binding on the next step.
            id = R.id.noInternetView;
            View noInternetView = ViewBindings.findChildViewById(rootView, id);
            if (noInternetView == null) {
                break missingId;
            }
            // Runs only after the null check above, so the nested bind always receives an existing
            // view.
            NoInternetLayoutBinding binding_noInternetView = NoInternetLayoutBinding.bind(noInternetView);

            id = R.id.textView9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout last. A root of another class passes all the
            // child checks and then fails here with a ClassCastException.
            return new FragmentChangePassBinding((ConstraintLayout) rootView, btnChangePass, etCurrentPass, etNewPass,
                    layoutTextInputCurrentPass, layoutTextInputNewPass, binding_noInternetView, textView9);
        }
        // Example: if btnChangePass exists but etCurrentPass does not, id holds
        // R.id.etCurrentPass, and the message names that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
