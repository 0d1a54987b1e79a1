/*
 * Wraps the banner item layout, whose root is itself the single ImageView, so bind does no id
 * lookup and imgBanner and getRoot return the same object.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.zalsavan.motiv.app.R;

public final class BannerItemBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView imgBanner;

    private BannerItemBinding(@NonNull ImageView rootView, @NonNull ImageView imgBanner) {
        this.rootView = rootView;
        this.imgBanner = imgBanner;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerItemBinding bind(@NonNull View rootView) {
        // @NonNull is only an annotation and is not enforced at runtime, so a null root is
        // rejected here with an exception naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view passed in is not an ImageView; no child search is
        // needed because the root is the banner image.
        ImageView imgBanner = (ImageView) rootView;

        return new BannerItemBinding((ImageView) rootView, imgBanner);
    }
}
