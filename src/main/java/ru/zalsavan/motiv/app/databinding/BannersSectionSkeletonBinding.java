/*
 * Binds the skeleton placeholder for the banners section, whose root must be a ShimmerFrameLayout
 * containing a view with id viewBalanceValue. bind finds that view, checks it and stores it in
 * viewBalanceValue. With only one required view, it is checked directly instead of through a
 * labeled block of lookups.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.zalsavan.motiv.app.R;

public final class BannersSectionSkeletonBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    @NonNull
    public final View viewBalanceValue;

    private BannersSectionSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
            @NonNull View viewBalanceValue) {
        this.rootView = rootView;
        this.viewBalanceValue = viewBalanceValue;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannersSectionSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannersSectionSkeletonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.banners_section_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannersSectionSkeletonBinding bind(@NonNull View rootView) {
        // Searches under rootView; a null result means the inflated tree has no view with this id.
        View viewBalanceValue = ViewBindings.findChildViewById(rootView, R.id.viewBalanceValue);
        if (viewBalanceValue == null) {
            // The id is turned into its resource name so the exception names the missing view
            // rather than showing a raw number.
            String missingId =
                    rootView.getResources().getResourceName(R.id.viewBalanceValue);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast requires a ShimmerFrameLayout at the top of the layout; the found child is
        // kept as a plain View, with its type not narrowed.
        return new BannersSectionSkeletonBinding((ShimmerFrameLayout) rootView, viewBalanceValue);
    }
}
