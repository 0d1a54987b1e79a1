/*
 * Binds the about-my-tariff bottom sheet: a LinearLayout root holding a ConstraintLayout, two
 * ImageViews, a RecyclerView and three TextViews. inflate creates the tree from its layout
 * resource and passes it to bind. bind checks the seven ids in declaration order and either throws
 * for the first missing one or hands all of them to the private constructor. Callers read the
 * public final fields after inflate returns, and getRoot gives the LinearLayout to place in a
 * container.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class BottomsheetAboutMyTariffBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout baseConstraint;

    /**
     * Found under the root by the id imageView10; like every field here, it is never null once
     * bind has returned.
     */
    @NonNull
    public final ImageView imageView10;

    @NonNull
    public final ImageView ivClose;

    /**
     * Only the reference is stored, so the list's adapter is supplied by code that uses this
     * binding.
     */
    @NonNull
    public final RecyclerView rvDetails;

    @NonNull
    public final TextView tvConnectionFeatures;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    private BottomsheetAboutMyTariffBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout baseConstraint, @NonNull ImageView imageView10,
            @NonNull ImageView ivClose, @NonNull RecyclerView rvDetails,
            @NonNull TextView tvConnectionFeatures, @NonNull TextView tvDescription,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.baseConstraint = baseConstraint;
        this.imageView10 = imageView10;
        this.ivClose = ivClose;
        this.rvDetails = rvDetails;
        this.tvConnectionFeatures = tvConnectionFeatures;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetAboutMyTariffBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is left unattached and gets no LayoutParams from a container,
        // so the caller must add it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetAboutMyTariffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams to the inflater; with attach false, the view is added by
        // addView only when attachToParent is true, and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.bottomsheet_about_my_tariff, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetAboutMyTariffBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // baseConstraint is checked first; if both it and tvTitle were missing, only the
            // baseConstraint name would appear in the exception.
            id = R.id.baseConstraint;
            ConstraintLayout baseConstraint = ViewBindings.findChildViewById(rootView, id);
            if (baseConstraint == null) {
                break missingId;
            }

            id = R.id.imageView10;
            ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
            if (imageView10 == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rvDetails;
            RecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
            if (rvDetails == null) {
                break missingId;
            }

            id = R.id.tvConnectionFeatures;
            TextView tvConnectionFeatures = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectionFeatures == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            // Last lookup; once it succeeds, every local is non-null and the constructor call
            // below can run.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout; otherwise it fails
            // with ClassCastException rather than the missing-view error.
            return new BottomsheetAboutMyTariffBinding((LinearLayout) rootView, baseConstraint,
                    imageView10, ivClose, rvDetails, tvConnectionFeatures, tvDescription, tvTitle);
        }
        // Reached only through a break, so id is the last id assigned: the one whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
