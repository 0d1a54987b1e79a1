/*
 * Binds the account-switcher bottom sheet under a ConstraintLayout root. inflate builds the view
 * tree from its layout, and bind looks up the accounts RecyclerView, the ImageView iv_line, a
 * progress bar and a title TextView. The lookups go in that order, and the first missing id aborts
 * with a NullPointerException naming it. Otherwise the private constructor stores all four views
 * for callers to read through public final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class BottomSheetAccountSwitcherBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only the reference is held here, so the adapter and layout manager are set by the code that
     * uses the binding.
     */
    @NonNull
    public final RecyclerView accountsRecyclerView;

    @NonNull
    public final ImageView ivLine;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleTextView;

    private BottomSheetAccountSwitcherBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView accountsRecyclerView, @NonNull ImageView ivLine,
            @NonNull ProgressBar progressBar, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.accountsRecyclerView = accountsRecyclerView;
        this.ivLine = ivLine;
        this.progressBar = progressBar;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetAccountSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetAccountSwitcherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for LayoutParams; attach is false here, and
        // addView below attaches the view when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_account_switcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetAccountSwitcherBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // First lookup; if the list is missing, the exception names the accountsRecyclerView
            // id and no later id is checked.
            id = R.id.accountsRecyclerView;
            RecyclerView accountsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (accountsRecyclerView == null) {
                break missingId;
            }

            id = R.id.iv_line;
            ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLine == null) {
                break missingId;
            }

            // The id here is progressBar, unlike the progress_bar id used by the banner bottom
            // sheet, so each layout must keep its own spelling.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // All four views were found; the cast requires a ConstraintLayout at the top of the
            // layout, otherwise ClassCastException.
            return new BottomSheetAccountSwitcherBinding((ConstraintLayout) rootView,
                    accountsRecyclerView, ivLine, progressBar, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
