/*
 * Gives typed access to the views of the item_service_main_page layout. Its root ConstraintLayout
 * holds fifteen required children in three parallel sets of five, each with two TextViews, two
 * ImageViews and a ConstraintLayout. inflate creates the tree and hands it to bind, which resolves
 * every child before the private constructor stores them in public final fields. A missing child
 * aborts with a NullPointerException naming the first absent ID, so callers never get a partly
 * filled binding.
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

public final class ItemServiceMainPageBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final TextView cvNew1;

	@NonNull
	public final TextView cvNew2;

	@NonNull
	public final TextView cvNew3;

	@NonNull
	public final TextView desc1;

	@NonNull
	public final TextView desc2;

	@NonNull
	public final TextView desc3;

	@NonNull
	public final ImageView image1;

	@NonNull
	public final ImageView image2;

	@NonNull
	public final ImageView image3;

	/**
	 * The alert image fields are imgAdditionalNumberAlert, imgAdditionalNumberAlert2 and
	 * imgAdditionalNumberAlert3. The first has no 1 suffix, unlike every other set.
	 */
	@NonNull
	public final ImageView imgAdditionalNumberAlert;

	@NonNull
	public final ImageView imgAdditionalNumberAlert2;

	@NonNull
	public final ImageView imgAdditionalNumberAlert3;

	/**
	 * The three layout fields are ConstraintLayouts found by ID inside the root, while rootView is
	 * the outer one that getRoot returns.
	 */
	@NonNull
	public final ConstraintLayout layout1;

	@NonNull
	public final ConstraintLayout layout2;

	@NonNull
	public final ConstraintLayout layout3;

	/**
	 * Private, so instances come only from bind, which has already checked every argument against
	 * null.
	 */
	private ItemServiceMainPageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cvNew1,
			@NonNull TextView cvNew2, @NonNull TextView cvNew3, @NonNull TextView desc1,
			@NonNull TextView desc2, @NonNull TextView desc3, @NonNull ImageView image1,
			@NonNull ImageView image2, @NonNull ImageView image3,
			@NonNull ImageView imgAdditionalNumberAlert, @NonNull ImageView imgAdditionalNumberAlert2,
			@NonNull ImageView imgAdditionalNumberAlert3, @NonNull ConstraintLayout layout1,
			@NonNull ConstraintLayout layout2, @NonNull ConstraintLayout layout3) {
		this.rootView = rootView;
		this.cvNew1 = cvNew1;
		this.cvNew2 = cvNew2;
		this.cvNew3 = cvNew3;
		this.desc1 = desc1;
		this.desc2 = desc2;
		this.desc3 = desc3;
		this.image1 = image1;
		this.image2 = image2;
		this.image3 = image3;
		this.imgAdditionalNumberAlert = imgAdditionalNumberAlert;
		this.imgAdditionalNumberAlert2 = imgAdditionalNumberAlert2;
		this.imgAdditionalNumberAlert3 = imgAdditionalNumberAlert3;
		this.layout1 = layout1;
		this.layout2 = layout2;
		this.layout3 = layout3;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemServiceMainPageBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemServiceMainPageBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is passed only for layout params, and attachToParent is applied by hand
		// below. This keeps the returned root this layout's ConstraintLayout, and a true
		// attachToParent needs a non-null parent.
		View root = inflater.inflate(R.layout.item_service_main_page, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemServiceMainPageBinding bind(@NonNull View rootView) {
		// id holds the last looked-up view so the error can name the one that is missing.
		int id;
		// Any failed lookup breaks out of this labelled block, skipping the return and landing on
		// the throw.
		missingId: {
			id = R.id.cvNew1;
			TextView cvNew1 = ViewBindings.findChildViewById(rootView, id);
			if (cvNew1 == null) {
				break missingId;
			}

			id = R.id.cvNew2;
			TextView cvNew2 = ViewBindings.findChildViewById(rootView, id);
			if (cvNew2 == null) {
				break missingId;
			}

			id = R.id.cvNew3;
			TextView cvNew3 = ViewBindings.findChildViewById(rootView, id);
			if (cvNew3 == null) {
				break missingId;
			}

			id = R.id.desc1;
			TextView desc1 = ViewBindings.findChildViewById(rootView, id);
			if (desc1 == null) {
				break missingId;
			}

			id = R.id.desc2;
			TextView desc2 = ViewBindings.findChildViewById(rootView, id);
			if (desc2 == null) {
				break missingId;
			}

			id = R.id.desc3;
			TextView desc3 = ViewBindings.findChildViewById(rootView, id);
			if (desc3 == null) {
				break missingId;
			}

			// Lookups run in constructor order and stop at the first gap. If desc2 and image3 were
			// both missing, only desc2 is reported because it is checked first.
			id = R.id.image1;
			ImageView image1 = ViewBindings.findChildViewById(rootView, id);
			if (image1 == null) {
				break missingId;
			}

			id = R.id.image2;
			ImageView image2 = ViewBindings.findChildViewById(rootView, id);
			if (image2 == null) {
				break missingId;
			}

			id = R.id.image3;
			ImageView image3 = ViewBindings.findChildViewById(rootView, id);
			if (image3 == null) {
				break missingId;
			}

			id = R.id.imgAdditionalNumberAlert;
			ImageView imgAdditionalNumberAlert = ViewBindings.findChildViewById(rootView, id);
			if (imgAdditionalNumberAlert == null) {
				break missingId;
			}

			id = R.id.imgAdditionalNumberAlert2;
			ImageView imgAdditionalNumberAlert2 = ViewBindings.findChildViewById(rootView, id);
			if (imgAdditionalNumberAlert2 == null) {
				break missingId;
			}

			id = R.id.imgAdditionalNumberAlert3;
			ImageView imgAdditionalNumberAlert3 = ViewBindings.findChildViewById(rootView, id);
			if (imgAdditionalNumberAlert3 == null) {
				break missingId;
			}

			// Each found view is cast to the declared type at the assignment. An ID that matches a
			// view of another class therefore fails with ClassCastException, not with the
			// missing-view error.
			id = R.id.layout1;
			ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
			if (layout1 == null) {
				break missingId;
			}

			id = R.id.layout2;
			ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
			if (layout2 == null) {
				break missingId;
			}

			id = R.id.layout3;
			ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
			if (layout3 == null) {
				break missingId;
			}

			// This cast needs the inflated root itself to be a ConstraintLayout, and it runs only
			// after all fifteen lookups succeed.
			return new ItemServiceMainPageBinding((ConstraintLayout) rootView, cvNew1, cvNew2, cvNew3,
					desc1, desc2, desc3, image1, image2, image3, imgAdditionalNumberAlert,
					imgAdditionalNumberAlert2, imgAdditionalNumberAlert3, layout1, layout2, layout3);
		}
		// For example, a layout without layout3 yields a message ending in the full resource name
		// of R.id.layout3, in package:id/layout3 form.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
