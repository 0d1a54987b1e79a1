/*
 * Gives typed access to the views of the fragment_autopay layout, so callers read fields instead
 * of looking up ids themselves. Both inflate overloads build the layout and pass its root to bind.
 * bind looks up each required child by id in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that names that id. Only when every lookup succeeds does
 * it call the private constructor, so an instance either has all its fields set or is not created.
 * getRoot returns the ConstraintLayout that the caller puts on screen.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;
import ru.zalsavan.motiv.app.utils.MyNestedScrollView;

/**
 * Every field is final and is set only by the private constructor, so an instance comes only from
 * bind or inflate and its views are fixed for its lifetime.
 */
public final class FragmentAutopayBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type from
     * View to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline36;

    @NonNull
    public final Guideline guideline37;

    @NonNull
    public final TextView headerHowActivate;

    @NonNull
    public final TextView headerServiceConnectionFeatures;

    @NonNull
    public final TextView headerServiceDescription;

    @NonNull
    public final ImageView ivLight;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ConstraintLayout mainDataAutopayment;

    /**
     * Declared with the app's own scroll view class, so the view under this id in the layout must
     * be that class, or bind fails with a ClassCastException.
     */
    @NonNull
    public final MyNestedScrollView myNestedScrollView;

    @NonNull
    public final ProgressBar pgLoading;

    @NonNull
    public final TextView phoneNumber;

    @NonNull
    public final TextView tvAutoPaymentMinLevel;

    @NonNull
    public final TextView tvMinValuePayment;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvSumAutopayment;

    @NonNull
    public final TextView tvValueAutoPayment;

    @NonNull
    public final WebView wvHowActivate;

    @NonNull
    public final WebView wvServiceConnectionFeatures;

    @NonNull
    public final WebView wvServiceDescription;

    /**
     * Stores each argument without checks. bind has already rejected any null view before it calls
     * this.
     */
    private FragmentAutopayBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline36,
            @NonNull Guideline guideline37, @NonNull TextView headerHowActivate,
            @NonNull TextView headerServiceConnectionFeatures, @NonNull TextView headerServiceDescription,
            @NonNull ImageView ivLight, @NonNull LinearLayout linearLayout,
            @NonNull ConstraintLayout mainDataAutopayment, @NonNull MyNestedScrollView myNestedScrollView,
            @NonNull ProgressBar pgLoading, @NonNull TextView phoneNumber, @NonNull TextView tvAutoPaymentMinLevel,
            @NonNull TextView tvMinValuePayment, @NonNull TextView tvStatus, @NonNull TextView tvSumAutopayment,
            @NonNull TextView tvValueAutoPayment, @NonNull WebView wvHowActivate,
            @NonNull WebView wvServiceConnectionFeatures, @NonNull WebView wvServiceDescription) {
        this.rootView = rootView;
        this.guideline36 = guideline36;
        this.guideline37 = guideline37;
        this.headerHowActivate = headerHowActivate;
        this.headerServiceConnectionFeatures = headerServiceConnectionFeatures;
        this.headerServiceDescription = headerServiceDescription;
        this.ivLight = ivLight;
        this.linearLayout = linearLayout;
        this.mainDataAutopayment = mainDataAutopayment;
        this.myNestedScrollView = myNestedScrollView;
        this.pgLoading = pgLoading;
        this.phoneNumber = phoneNumber;
        this.tvAutoPaymentMinLevel = tvAutoPaymentMinLevel;
        this.tvMinValuePayment = tvMinValuePayment;
        this.tvStatus = tvStatus;
        this.tvSumAutopayment = tvSumAutopayment;
        this.tvValueAutoPayment = tvValueAutoPayment;
        this.wvHowActivate = wvHowActivate;
        this.wvServiceConnectionFeatures = wvServiceConnectionFeatures;
        this.wvServiceDescription = wvServiceDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the root is built without layout
     * params from a container and is not added anywhere, so the caller must place it.
     */
    @NonNull
    public static FragmentAutopayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAutopayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false here. With true, LayoutInflater would return the parent instead of
        // the layout root, and bind would then search and cast the wrong view. The parent is still
        // passed so the root's layout params are built for it.
        View root = inflater.inflate(R.layout.fragment_autopay, parent, false);
        if (attachToParent) {
            // Adding by hand gives the same result as attaching during inflation. The caller must
            // pass a non-null parent whenever attachToParent is true, or this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts the root of an already inflated fragment_autopay layout, for example one inflated by
     * a fragment itself. It never returns null: it either returns a full binding or throws.
     */
    @NonNull
    public static FragmentAutopayBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the id of the
        // lookup that failed.
        int id;
        // The block ends in a return, so control can only reach the code after it through a break.
        // That happens on the first id that finds no view.
        missingId: {
            // The id is stored before each lookup, so the error message can name exactly that
            // view.
            id = R.id.guideline36;
            // The cast to the declared type happens at this assignment. A view that exists under
            // this id but has another class throws a ClassCastException here rather than being
            // reported as missing.
            Guideline guideline36 = ViewBindings.findChildViewById(rootView, id);
            if (guideline36 == null) {
                break missingId;
            }

            id = R.id.guideline37;
            Guideline guideline37 = ViewBindings.findChildViewById(rootView, id);
            if (guideline37 == null) {
                break missingId;
            }

            id = R.id.header_how_activate;
            TextView headerHowActivate = ViewBindings.findChildViewById(rootView, id);
            if (headerHowActivate == null) {
                break missingId;
            }

            id = R.id.header_service_connection_features;
            TextView headerServiceConnectionFeatures = ViewBindings.findChildViewById(rootView, id);
            if (headerServiceConnectionFeatures == null) {
                break missingId;
            }

            id = R.id.header_service_description;
            TextView headerServiceDescription = ViewBindings.findChildViewById(rootView, id);
            if (headerServiceDescription == null) {
                break missingId;
            }

            id = R.id.ivLight;
            ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
            if (ivLight == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.main_data_autopayment;
            ConstraintLayout mainDataAutopayment = ViewBindings.findChildViewById(rootView, id);
            if (mainDataAutopayment == null) {
                break missingId;
            }

            // Same lookup pattern as above. The local's declared type must match the class used in
            // the layout.
            id = R.id.myNestedScrollView;
            MyNestedScrollView myNestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (myNestedScrollView == null) {
                break missingId;
            }

            id = R.id.pgLoading;
            ProgressBar pgLoading = ViewBindings.findChildViewById(rootView, id);
            if (pgLoading == null) {
                break missingId;
            }

            id = R.id.phone_number;
            TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }

            id = R.id.tv_auto_payment_min_level;
            TextView tvAutoPaymentMinLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoPaymentMinLevel == null) {
                break missingId;
            }

            id = R.id.tv_min_value_payment;
            TextView tvMinValuePayment = ViewBindings.findChildViewById(rootView, id);
            if (tvMinValuePayment == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_sum_autopayment;
            TextView tvSumAutopayment = ViewBindings.findChildViewById(rootView, id);
            if (tvSumAutopayment == null) {
                break missingId;
            }

            id = R.id.tv_value_auto_payment;
            TextView tvValueAutoPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvValueAutoPayment == null) {
                break missingId;
            }

            // The three WebViews come last in the lookup order. A layout missing all three reports
            // only wv_how_activate.
            id = R.id.wv_how_activate;
            WebView wvHowActivate = ViewBindings.findChildViewById(rootView, id);
            if (wvHowActivate == null) {
                break missingId;
            }

            id = R.id.wv_service_connection_features;
            WebView wvServiceConnectionFeatures = ViewBindings.findChildViewById(rootView, id);
            if (wvServiceConnectionFeatures == null) {
                break missingId;
            }

            id = R.id.wv_service_description;
            WebView wvServiceDescription = ViewBindings.findChildViewById(rootView, id);
            if (wvServiceDescription == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all child lookups pass. Binding a
            // root of another class therefore fails here with a ClassCastException, not with the
            // missing-view error.
            return new FragmentAutopayBinding((ConstraintLayout) rootView, guideline36, guideline37, headerHowActivate,
                    headerServiceConnectionFeatures, headerServiceDescription, ivLight, linearLayout,
                    mainDataAutopayment, myNestedScrollView, pgLoading, phoneNumber, tvAutoPaymentMinLevel,
                    tvMinValuePayment, tvStatus, tvSumAutopayment, tvValueAutoPayment, wvHowActivate,
                    wvServiceConnectionFeatures, wvServiceDescription);
        }
        // Example: if guideline36 and guideline37 are found but header_how_activate is not, id
        // holds R.id.header_how_activate. getResourceName then returns the full name in
        // package:type/entry form, ending in id/header_how_activate. The local may share the
        // label's name because Java keeps labels in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // The result is a message such as "Missing required view with ID:
        // …:id/header_how_activate". Callers that catch this exception see only the first missing
        // view, never a list.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
