/*
 * Gives typed access to the motiv_app_widget_new layout: a root RelativeLayout and twenty-three
 * required descendants (ImageViews, ProgressBars, TextViews and LinearLayouts) kept in public
 * final fields. inflate creates the tree and passes it to bind. bind resolves each descendant by
 * ID in a fixed order, then reuses the root as tvWidgetRelativeLayout. The private constructor
 * receives the views only after every lookup has succeeded, so no field is ever null. The first
 * absent ID stops bind with a NullPointerException naming it, and later IDs are not checked.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

public final class MotivAppWidgetNewBinding implements ViewBinding {
	/**
	 * getRoot and tvWidgetRelativeLayout hand out this same RelativeLayout.
	 */
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final ImageView ivLogo;

	@NonNull
	public final ImageView ivWifiWidget;

	/**
	 * Four ProgressBars are bound: pbWidgetLoading and the three pg fields, whose IDs are
	 * pg_internet, pg_phone and pg_sms.
	 */
	@NonNull
	public final ProgressBar pbWidgetLoading;

	@NonNull
	public final ProgressBar pgInternet;

	@NonNull
	public final ProgressBar pgPhone;

	@NonNull
	public final ProgressBar pgSms;

	@NonNull
	public final TextView tvAbonBalanceWidget;

	@NonNull
	public final TextView tvAbonNumberWidget;

	@NonNull
	public final TextView tvBalance;

	@NonNull
	public final TextView tvChargeDateWidget;

	@NonNull
	public final TextView tvDataRestAmountWidget;

	/**
	 * Declared as ImageView despite the tv prefix, so the view with this ID in the layout must be
	 * an ImageView or the assignment in bind throws ClassCastException. The same holds for the
	 * other RestImage fields and tvRefreshImageWidget.
	 */
	@NonNull
	public final ImageView tvDataRestImageWidget;

	/**
	 * The four tvGraphBlock fields are LinearLayouts, not TextViews, and are found by ID like the
	 * rest.
	 */
	@NonNull
	public final LinearLayout tvGraphBlockDataWidget;

	@NonNull
	public final LinearLayout tvGraphBlockSMSWidget;

	@NonNull
	public final LinearLayout tvGraphBlockVoiceWidget;

	@NonNull
	public final LinearLayout tvGraphBlockWidget;

	@NonNull
	public final TextView tvLoginTextWidget;

	@NonNull
	public final ImageView tvRefreshImageWidget;

	@NonNull
	public final TextView tvSMSRestAmountWidget;

	@NonNull
	public final ImageView tvSMSRestImageWidget;

	@NonNull
	public final TextView tvTariffNameWidget;

	@NonNull
	public final TextView tvVoiceRestAmountWidget;

	@NonNull
	public final ImageView tvVoiceRestImageWidget;

	/**
	 * Filled only after every lookup succeeds, and it needs no child with a matching ID.
	 */
	@NonNull
	public final RelativeLayout tvWidgetRelativeLayout;

	/**
	 * Parameters come in the order bind looks the views up. Many share a type, so swapping two
	 * TextView arguments still compiles but puts each view in the other's field.
	 */
	private MotivAppWidgetNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
			@NonNull ImageView ivWifiWidget, @NonNull ProgressBar pbWidgetLoading,
			@NonNull ProgressBar pgInternet, @NonNull ProgressBar pgPhone,
			@NonNull ProgressBar pgSms, @NonNull TextView tvAbonBalanceWidget,
			@NonNull TextView tvAbonNumberWidget, @NonNull TextView tvBalance,
			@NonNull TextView tvChargeDateWidget, @NonNull TextView tvDataRestAmountWidget,
			@NonNull ImageView tvDataRestImageWidget, @NonNull LinearLayout tvGraphBlockDataWidget,
			@NonNull LinearLayout tvGraphBlockSMSWidget,
			@NonNull LinearLayout tvGraphBlockVoiceWidget,
			@NonNull LinearLayout tvGraphBlockWidget, @NonNull TextView tvLoginTextWidget,
			@NonNull ImageView tvRefreshImageWidget, @NonNull TextView tvSMSRestAmountWidget,
			@NonNull ImageView tvSMSRestImageWidget, @NonNull TextView tvTariffNameWidget,
			@NonNull TextView tvVoiceRestAmountWidget, @NonNull ImageView tvVoiceRestImageWidget,
			@NonNull RelativeLayout tvWidgetRelativeLayout) {
		this.rootView = rootView;
		this.ivLogo = ivLogo;
		this.ivWifiWidget = ivWifiWidget;
		this.pbWidgetLoading = pbWidgetLoading;
		this.pgInternet = pgInternet;
		this.pgPhone = pgPhone;
		this.pgSms = pgSms;
		this.tvAbonBalanceWidget = tvAbonBalanceWidget;
		this.tvAbonNumberWidget = tvAbonNumberWidget;
		this.tvBalance = tvBalance;
		this.tvChargeDateWidget = tvChargeDateWidget;
		this.tvDataRestAmountWidget = tvDataRestAmountWidget;
		this.tvDataRestImageWidget = tvDataRestImageWidget;
		this.tvGraphBlockDataWidget = tvGraphBlockDataWidget;
		this.tvGraphBlockSMSWidget = tvGraphBlockSMSWidget;
		this.tvGraphBlockVoiceWidget = tvGraphBlockVoiceWidget;
		this.tvGraphBlockWidget = tvGraphBlockWidget;
		this.tvLoginTextWidget = tvLoginTextWidget;
		this.tvRefreshImageWidget = tvRefreshImageWidget;
		this.tvSMSRestAmountWidget = tvSMSRestAmountWidget;
		this.tvSMSRestImageWidget = tvSMSRestImageWidget;
		this.tvTariffNameWidget = tvTariffNameWidget;
		this.tvVoiceRestAmountWidget = tvVoiceRestAmountWidget;
		this.tvVoiceRestImageWidget = tvVoiceRestImageWidget;
		this.tvWidgetRelativeLayout = tvWidgetRelativeLayout;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static MotivAppWidgetNewBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent, the inflater has no container to build layout params from, so the
		// root's layout_ attributes are not applied.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MotivAppWidgetNewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater gets the parent only for layout params, and attaching is done below so the
		// returned root stays the RelativeLayout that bind expects. A true attachToParent requires
		// a non-null parent.
		View root = inflater.inflate(R.layout.motiv_app_widget_new, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static MotivAppWidgetNewBinding bind(@NonNull View rootView) {
		// id holds the last looked-up view so the error can name the one that is missing.
		int id;
		// A failed lookup breaks out of this labelled block, bypassing the root cast and the
		// return so control reaches the throw.
		missingId: {
			id = R.id.ivLogo;
			ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
			if (ivLogo == null) {
				break missingId;
			}

			id = R.id.ivWifiWidget;
			ImageView ivWifiWidget = ViewBindings.findChildViewById(rootView, id);
			if (ivWifiWidget == null) {
				break missingId;
			}

			id = R.id.pbWidgetLoading;
			ProgressBar pbWidgetLoading = ViewBindings.findChildViewById(rootView, id);
			if (pbWidgetLoading == null) {
				break missingId;
			}

			// IDs mix styles: pg_internet, pg_phone, pg_sms and tv_balance use underscores while
			// their fields are camel case, and every other ID matches its field name.
			id = R.id.pg_internet;
			ProgressBar pgInternet = ViewBindings.findChildViewById(rootView, id);
			if (pgInternet == null) {
				break missingId;
			}

			id = R.id.pg_phone;
			ProgressBar pgPhone = ViewBindings.findChildViewById(rootView, id);
			if (pgPhone == null) {
				break missingId;
			}

			id = R.id.pg_sms;
			ProgressBar pgSms = ViewBindings.findChildViewById(rootView, id);
			if (pgSms == null) {
				break missingId;
			}

			id = R.id.tvAbonBalanceWidget;
			TextView tvAbonBalanceWidget = ViewBindings.findChildViewById(rootView, id);
			if (tvAbonBalanceWidget == null) {
				break missingId;
			}

			id = R.id.tvAbonNumberWidget;
			TextView tvAbonNumberWidget = ViewBindings.findChildViewById(rootView, id);
			if (tvAbonNumberWidget == null) {
				break missingId;
			}

			id = R.id.tv_balance;
			TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
			if (tvBalance == null) {
				break missingId;
			}

			// Checks stop at the first gap. If tvChargeDateWidget and tvLoginTextWidget were both
			// absent, only tvChargeDateWidget is reported, as it comes earlier.
			id = R.id.tvChargeDateWidget;
			TextView tvChargeDateWidget = ViewBindings.findChildViewById(rootView, id);
			if (tvChargeDateWidget == null) {
				break missingId;
			}

			id = R.id.tvDataRestAmountWidget;
			TextView tvDataRestAmountWidget = ViewBindings.findChildViewById(rootView, id);
			if (tvDataRestAmountWidget == null) {
				break missingId;
			}

			id = R.id.tvDataRestImageWidget;
			ImageView tvDataRestImageWidget = ViewBindings.findChildViewById(rootView, id);
			if (tvDataRestImageWidget == null) {
				break missingId;
			}

			id = R.id.tvGraphBlockDataWidget;
			LinearLayout tvGraphBlockDataWidget = ViewBindings.findChildViewById(rootView, id);
			if (tvGraphBlockDataWidget == null) {
				break missingId;
			}

			id = R.id.tvGraphBlockSMSWidget;
			LinearLayout tvGraphBlockSMSWidget = ViewBindings.findChildViewById(rootView, id);
			if (tvGraphBlockSMSWidget == null) {
				break missingId;
			}

			id = R.id.tvGraphBlockVoiceWidget;
			LinearLayout tvGraphBlockVoiceWidget = ViewBindings.findChildViewById(rootView, id);
			if (tvGraphBlockVoiceWidget == null) {
				break missingId;
			}

			id = R.id.tvGraphBlockWidget;
			LinearLayout tvGraphBlockWidget = ViewBindings.findChildViewById(rootView, id);
			if (tvGraphBlockWidget == null) {
				break missingId;
			}

			id = R.id.tvLoginTextWidget;
			TextView tvLoginTextWidget = ViewBindings.findChildViewById(rootView, id);
			if (tvLoginTextWidget == null) {
				break missingId;
			}

			id = R.id.tvRefreshImageWidget;
			ImageView tvRefreshImageWidget = ViewBindings.findChildViewById(rootView, id);
			if (tvRefreshImageWidget == null) {
				break missingId;
			}

			id = R.id.tvSMSRestAmountWidget;
			TextView tvSMSRestAmountWidget = ViewBindings.findChildViewById(rootView, id);
			if (tvSMSRestAmountWidget == null) {
				break missingId;
			}

			id = R.id.tvSMSRestImageWidget;
			ImageView tvSMSRestImageWidget = ViewBindings.findChildViewById(rootView, id);
			if (tvSMSRestImageWidget == null) {
				break missingId;
			}

			id = R.id.tvTariffNameWidget;
			TextView tvTariffNameWidget = ViewBindings.findChildViewById(rootView, id);
			if (tvTariffNameWidget == null) {
				break missingId;
			}

			id = R.id.tvVoiceRestAmountWidget;
			TextView tvVoiceRestAmountWidget = ViewBindings.findChildViewById(rootView, id);
			if (tvVoiceRestAmountWidget == null) {
				break missingId;
			}

			id = R.id.tvVoiceRestImageWidget;
			ImageView tvVoiceRestImageWidget = ViewBindings.findChildViewById(rootView, id);
			if (tvVoiceRestImageWidget == null) {
				break missingId;
			}

			// The root layout itself is the tvWidgetRelativeLayout view.
			RelativeLayout tvWidgetRelativeLayout = (RelativeLayout) rootView;

			// The root casts run only after all twenty-three lookups pass. A root of another type
			// with every child present fails with ClassCastException, but with a child missing it
			// fails with the NullPointerException below instead.
			return new MotivAppWidgetNewBinding((RelativeLayout) rootView, ivLogo, ivWifiWidget,
					pbWidgetLoading, pgInternet, pgPhone, pgSms, tvAbonBalanceWidget,
					tvAbonNumberWidget, tvBalance, tvChargeDateWidget, tvDataRestAmountWidget,
					tvDataRestImageWidget, tvGraphBlockDataWidget, tvGraphBlockSMSWidget,
					tvGraphBlockVoiceWidget, tvGraphBlockWidget, tvLoginTextWidget,
					tvRefreshImageWidget, tvSMSRestAmountWidget, tvSMSRestImageWidget,
					tvTariffNameWidget, tvVoiceRestAmountWidget, tvVoiceRestImageWidget,
					tvWidgetRelativeLayout);
		}
		// For example, if only pg_sms is absent, id is R.id.pg_sms and the message ends with its
		// resource name in package:id/pg_sms form, not the field name pgSms.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
