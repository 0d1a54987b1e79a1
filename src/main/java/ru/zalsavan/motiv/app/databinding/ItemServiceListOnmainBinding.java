/*
 * Gives typed access to the views of the item_service_list_onmain layout, where four required
 * children (three ImageViews and a TextView) are found once and kept in final fields. Both inflate
 * overloads end in bind. bind checks the children in a fixed order and stops at the first absent
 * one with a NullPointerException naming its ID, so no instance holds a null field.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class ItemServiceListOnmainBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView image;

	@NonNull
	public final ImageView ivUseless;

	@NonNull
	public final ImageView ivVisibility;

	@NonNull
	public final TextView tvDesc;

	private ItemServiceListOnmainBinding(@NonNull ConstraintLayout rootView,
			@NonNull ImageView image,
			@NonNull ImageView ivUseless,
			@NonNull ImageView ivVisibility,
			@NonNull TextView tvDesc) {
		this.rootView = rootView;
		this.image = image;
		this.ivUseless = ivUseless;
		this.ivVisibility = ivVisibility;
		this.tvDesc = tvDesc;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemServiceListOnmainBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemServiceListOnmainBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToParent is not passed to the inflater, so the parent only supplies layout params.
		// Attaching by hand keeps the returned view the layout's own root rather than the parent.
		View root = inflater.inflate(R.layout.item_service_list_onmain, parent, false);
		if (attachToParent) {
			// parent must be non-null whenever attachToParent is true, or this throws a
			// NullPointerException.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemServiceListOnmainBinding bind(@NonNull View rootView) {
		// id holds the last looked-up view so the error can name the one that is missing.
		int id;
		// A failed lookup breaks out of this labelled block and skips the return, so control falls
		// to the throw.
		missingId: {
			id = R.id.image;
			ImageView image = ViewBindings.findChildViewById(rootView, id);
			if (image == null) {
				break missingId;
			}

			id = R.id.ivUseless;
			ImageView ivUseless = ViewBindings.findChildViewById(rootView, id);
			if (ivUseless == null) {
				break missingId;
			}

			id = R.id.ivVisibility;
			ImageView ivVisibility = ViewBindings.findChildViewById(rootView, id);
			if (ivVisibility == null) {
				break missingId;
			}

			id = R.id.tvDesc;
			TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
			if (tvDesc == null) {
				break missingId;
			}

			return new ItemServiceListOnmainBinding((ConstraintLayout) rootView, image, ivUseless,
					ivVisibility, tvDesc);
		}
		// For example, if only tvDesc is missing, id is R.id.tvDesc and the message ends with its
		// full resource name in package:id/tvDesc form.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
