/*
 * Wraps the banners section layout, whose root is a ViewPager2. bind casts the given root and
 * stores it both as rootView and as vpBanner, so getRoot and the field refer to one pager.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import ru.zalsavan.motiv.app.R;

public final class BannersSectionBinding implements ViewBinding {
    @NonNull
    private final ViewPager2 rootView;

    @NonNull
    public final ViewPager2 vpBanner;

    private BannersSectionBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 vpBanner) {
        this.rootView = rootView;
        this.vpBanner = vpBanner;
    }

    @Override
    @NonNull
    public ViewPager2 getRoot() {
        return rootView;
    }

    @NonNull
    public static BannersSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannersSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.banners_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannersSectionBinding bind(@NonNull View rootView) {
        // The annotation does not stop a null at runtime, so a null root fails here with a named
        // message before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a ViewPager2 fails this cast with ClassCastException, so the
        // layout's top element must stay a ViewPager2.
        ViewPager2 vpBanner = (ViewPager2) rootView;

        return new BannersSectionBinding((ViewPager2) rootView, vpBanner);
    }
}
