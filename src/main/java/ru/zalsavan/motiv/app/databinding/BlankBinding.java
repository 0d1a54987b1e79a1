/*
 * Binds the blank layout under a ConstraintLayout root. bind looks up twenty-three child views by
 * id in a fixed order: one inner ConstraintLayout, four Guidelines, two ImageViews, four
 * ProgressBars and twelve TextViews. The private constructor stores them in public final fields
 * for callers to read or update. inflate builds the tree from the blank layout resource and hands
 * it to bind. If any id is missing, bind stops at the first one and throws, so a binding is never
 * built with only some of its views.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class BlankBinding implements ViewBinding {
    /**
     * The same object passed to bind, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Inner ConstraintLayout found by the id dataView under the root; it is the first view bind
     * checks.
     */
    @NonNull
    public final ConstraintLayout dataView;

    /**
     * guideline5 to guideline8 are bound like any other view and made public, so code can read or
     * move them at runtime.
     */
    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final Guideline guideline6;

    @NonNull
    public final Guideline guideline7;

    @NonNull
    public final Guideline guideline8;

    /**
     * Holds the view with id imgmin_gb; the field name drops the underscore, as tvminGb does for
     * tvmin_gb.
     */
    @NonNull
    public final ImageView imgminGb;

    @NonNull
    public final ImageView imgservices;

    /**
     * pbInternet, pbPhone, pbSms and pgMainData are looked up in that order after the two images;
     * a missing one stops bind before any TextView is searched.
     */
    @NonNull
    public final ProgressBar pbInternet;

    @NonNull
    public final ProgressBar pbPhone;

    @NonNull
    public final ProgressBar pbSms;

    @NonNull
    public final ProgressBar pgMainData;

    /**
     * The twelve TextView fields follow, bound in declaration order from tvAbonBalance to
     * tvservices.
     */
    @NonNull
    public final TextView tvAbonBalance;

    @NonNull
    public final TextView tvAbonNumber;

    @NonNull
    public final TextView tvChargeDate;

    @NonNull
    public final TextView tvDataRestAmount;

    @NonNull
    public final TextView tvDataTotalAmount;

    @NonNull
    public final TextView tvSMSRestAmount;

    @NonNull
    public final TextView tvSmsTotalAmount;

    @NonNull
    public final TextView tvTariffName;

    @NonNull
    public final TextView tvVoiceRestAmount;

    @NonNull
    public final TextView tvVoiceTotalAmount;

    @NonNull
    public final TextView tvminGb;

    @NonNull
    public final TextView tvservices;

    /**
     * Private, so bind is the only way to build an instance; the constructor stores the references
     * as given and relies on bind having checked each one for null.
     */
    private BlankBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout dataView,
            @NonNull Guideline guideline5, @NonNull Guideline guideline6,
            @NonNull Guideline guideline7, @NonNull Guideline guideline8,
            @NonNull ImageView imgminGb, @NonNull ImageView imgservices,
            @NonNull ProgressBar pbInternet, @NonNull ProgressBar pbPhone,
            @NonNull ProgressBar pbSms, @NonNull ProgressBar pgMainData,
            @NonNull TextView tvAbonBalance, @NonNull TextView tvAbonNumber,
            @NonNull TextView tvChargeDate, @NonNull TextView tvDataRestAmount,
            @NonNull TextView tvDataTotalAmount, @NonNull TextView tvSMSRestAmount,
            @NonNull TextView tvSmsTotalAmount, @NonNull TextView tvTariffName,
            @NonNull TextView tvVoiceRestAmount, @NonNull TextView tvVoiceTotalAmount,
            @NonNull TextView tvminGb, @NonNull TextView tvservices) {
        this.rootView = rootView;
        this.dataView = dataView;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.guideline7 = guideline7;
        this.guideline8 = guideline8;
        this.imgminGb = imgminGb;
        this.imgservices = imgservices;
        this.pbInternet = pbInternet;
        this.pbPhone = pbPhone;
        this.pbSms = pbSms;
        this.pgMainData = pgMainData;
        this.tvAbonBalance = tvAbonBalance;
        this.tvAbonNumber = tvAbonNumber;
        this.tvChargeDate = tvChargeDate;
        this.tvDataRestAmount = tvDataRestAmount;
        this.tvDataTotalAmount = tvDataTotalAmount;
        this.tvSMSRestAmount = tvSMSRestAmount;
        this.tvSmsTotalAmount = tvSmsTotalAmount;
        this.tvTariffName = tvTariffName;
        this.tvVoiceRestAmount = tvVoiceRestAmount;
        this.tvVoiceTotalAmount = tvVoiceTotalAmount;
        this.tvminGb = tvminGb;
        this.tvservices = tvservices;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The one-argument form inflates with no parent, so the root comes back detached and its XML
     * layout params are not resolved against any container.
     */
    @NonNull
    public static BlankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater create LayoutParams for that parent;
        // the attach itself happens in addView, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.blank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlankBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // First lookup; if dataView is absent, id still holds R.id.dataView when the block is
            // left, so the message names that id.
            id = R.id.dataView;
            ConstraintLayout dataView = ViewBindings.findChildViewById(rootView, id);
            if (dataView == null) {
                break missingId;
            }

            // The guideline checks start here. For example, if guideline5 and guideline7 were both
            // absent, only guideline5 would be reported, because the block is left at the first
            // failure.
            id = R.id.guideline5;
            Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
            if (guideline5 == null) {
                break missingId;
            }

            id = R.id.guideline6;
            Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
            if (guideline6 == null) {
                break missingId;
            }

            id = R.id.guideline7;
            Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
            if (guideline7 == null) {
                break missingId;
            }

            id = R.id.guideline8;
            Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
            if (guideline8 == null) {
                break missingId;
            }

            // The resource id checked here is imgmin_gb, and the result goes into the imgminGb
            // local.
            id = R.id.imgmin_gb;
            ImageView imgminGb = ViewBindings.findChildViewById(rootView, id);
            if (imgminGb == null) {
                break missingId;
            }

            id = R.id.imgservices;
            ImageView imgservices = ViewBindings.findChildViewById(rootView, id);
            if (imgservices == null) {
                break missingId;
            }

            id = R.id.pbInternet;
            ProgressBar pbInternet = ViewBindings.findChildViewById(rootView, id);
            if (pbInternet == null) {
                break missingId;
            }

            id = R.id.pbPhone;
            ProgressBar pbPhone = ViewBindings.findChildViewById(rootView, id);
            if (pbPhone == null) {
                break missingId;
            }

            id = R.id.pbSms;
            ProgressBar pbSms = ViewBindings.findChildViewById(rootView, id);
            if (pbSms == null) {
                break missingId;
            }

            id = R.id.pgMainData;
            ProgressBar pgMainData = ViewBindings.findChildViewById(rootView, id);
            if (pgMainData == null) {
                break missingId;
            }

            // The TextView lookups start here; each reassigns id before searching, so the final
            // exception names the view that failed.
            id = R.id.tvAbonBalance;
            TextView tvAbonBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvAbonBalance == null) {
                break missingId;
            }

            id = R.id.tvAbonNumber;
            TextView tvAbonNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvAbonNumber == null) {
                break missingId;
            }

            id = R.id.tvChargeDate;
            TextView tvChargeDate = ViewBindings.findChildViewById(rootView, id);
            if (tvChargeDate == null) {
                break missingId;
            }

            id = R.id.tvDataRestAmount;
            TextView tvDataRestAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvDataRestAmount == null) {
                break missingId;
            }

            id = R.id.tvDataTotalAmount;
            TextView tvDataTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvDataTotalAmount == null) {
                break missingId;
            }

            id = R.id.tvSMSRestAmount;
            TextView tvSMSRestAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvSMSRestAmount == null) {
                break missingId;
            }

            id = R.id.tvSmsTotalAmount;
            TextView tvSmsTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvSmsTotalAmount == null) {
                break missingId;
            }

            id = R.id.tvTariffName;
            TextView tvTariffName = ViewBindings.findChildViewById(rootView, id);
            if (tvTariffName == null) {
                break missingId;
            }

            id = R.id.tvVoiceRestAmount;
            TextView tvVoiceRestAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceRestAmount == null) {
                break missingId;
            }

            id = R.id.tvVoiceTotalAmount;
            TextView tvVoiceTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceTotalAmount == null) {
                break missingId;
            }

            // The id tvmin_gb fills the tvminGb local.
            id = R.id.tvmin_gb;
            TextView tvminGb = ViewBindings.findChildViewById(rootView, id);
            if (tvminGb == null) {
                break missingId;
            }

            id = R.id.tvservices;
            TextView tvservices = ViewBindings.findChildViewById(rootView, id);
            if (tvservices == null) {
                break missingId;
            }

            // Reached only after all twenty-three lookups succeed; the cast throws
            // ClassCastException if the root passed in is not a ConstraintLayout.
            return new BlankBinding((ConstraintLayout) rootView, dataView, guideline5, guideline6,
                    guideline7, guideline8, imgminGb, imgservices, pbInternet, pbPhone, pbSms,
                    pgMainData, tvAbonBalance, tvAbonNumber, tvChargeDate, tvDataRestAmount,
                    tvDataTotalAmount, tvSMSRestAmount, tvSmsTotalAmount, tvTariffName,
                    tvVoiceRestAmount, tvVoiceTotalAmount, tvminGb, tvservices);
        }
        // Runs only after a break; id then holds the failed lookup's resource id, which
        // getResourceName turns into a name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
