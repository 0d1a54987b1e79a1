/*
 * Gives typed access to the item_sum_picker layout, whose root ConstraintLayout holds two required
 * children: a MaterialCardView from the Material Components library and a TextView. inflate builds
 * the tree and bind resolves the two children, throwing a NullPointerException naming whichever is
 * absent first.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.zalsavan.motiv.app.R;

public final class ItemSumPickerBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final MaterialCardView cvOuter;

	@NonNull
	public final TextView tvSum;

	private ItemSumPickerBinding(@NonNull ConstraintLayout rootView,
			@NonNull MaterialCardView cvOuter,
			@NonNull TextView tvSum) {
		this.rootView = rootView;
		this.cvOuter = cvOuter;
		this.tvSum = tvSum;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemSumPickerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemSumPickerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Attaching is done separately with addView, so the returned view is the layout root. A
		// true attachToParent needs a non-null parent.
		View root = inflater.inflate(R.layout.item_sum_picker, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemSumPickerBinding bind(@NonNull View rootView) {
		// id holds the last looked-up view so the error can name the one that is missing.
		int id;
		missingId: {
			// Resource IDs here use underscores while fields use camel case: R.id.cv_outer fills
			// cvOuter and R.id.tv_sum fills tvSum.
			id = R.id.cv_outer;
			MaterialCardView cvOuter = ViewBindings.findChildViewById(rootView, id);
			if (cvOuter == null) {
				break missingId;
			}

			id = R.id.tv_sum;
			TextView tvSum = ViewBindings.findChildViewById(rootView, id);
			if (tvSum == null) {
				break missingId;
			}

			return new ItemSumPickerBinding((ConstraintLayout) rootView, cvOuter, tvSum);
		}
		// If the card is missing, the message names cv_outer, since it is checked before tv_sum.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
