/*
 * Gives typed access to the item_subscription_fee_my_tariff layout. Its root LinearLayout is
 * exposed both as the root and as container1, and two required TextViews are found by ID. inflate
 * builds the tree and bind checks it, throwing a NullPointerException that names the first missing
 * TextView.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class ItemSubscriptionFeeMyTariffBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final LinearLayout container1;

	@NonNull
	public final TextView name;

	@NonNull
	public final TextView price;

	private ItemSubscriptionFeeMyTariffBinding(@NonNull LinearLayout rootView,
			@NonNull LinearLayout container1,
			@NonNull TextView name,
			@NonNull TextView price) {
		this.rootView = rootView;
		this.container1 = container1;
		this.name = name;
		this.price = price;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemSubscriptionFeeMyTariffBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemSubscriptionFeeMyTariffBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent supplies only layout params, and attaching happens below via addView. That
		// needs a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.item_subscription_fee_my_tariff, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemSubscriptionFeeMyTariffBinding bind(@NonNull View rootView) {
		// The root layout itself is the container1 view.
		LinearLayout container1 = (LinearLayout) rootView;

		// id holds the last looked-up view so the error can name the one that is missing.
		int id;
		// The cast above runs before any lookup, so a root that is not a LinearLayout fails with
		// ClassCastException even when both TextViews are present.
		missingId: {
			id = R.id.name;
			TextView name = ViewBindings.findChildViewById(rootView, id);
			if (name == null) {
				break missingId;
			}

			id = R.id.price;
			TextView price = ViewBindings.findChildViewById(rootView, id);
			if (price == null) {
				break missingId;
			}

			// getRoot() and container1 therefore return the same LinearLayout, and a change made
			// through one shows in the other.
			return new ItemSubscriptionFeeMyTariffBinding((LinearLayout) rootView, container1, name,
					price);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
