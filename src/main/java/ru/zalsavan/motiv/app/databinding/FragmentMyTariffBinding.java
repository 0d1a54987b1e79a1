/*
 * Holds typed references to the views of the layout R.layout.fragment_my_tariff, so callers read
 * fields instead of looking views up by id. Creation runs from inflate to bind to the private
 * constructor. inflate builds the view tree and can add it to a parent. bind looks up each
 * required id below the root and stops at the first one it cannot find. The constructor only
 * stores what bind found. One field is itself a binding, made by passing the view found under
 * noInternetView to NoInternetLayoutBinding.bind; after construction no field changes.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalsavan.motiv.app.R;

/**
 * Implements ViewBinding, whose getRoot contract is met by the FrameLayout root. The class is
 * final and its only constructor is private, so instances come only from bind or from the inflate
 * overloads that call it.
 */
public final class FragmentMyTariffBinding implements ViewBinding {
    /**
     * Top of the inflated tree. bind casts its argument to FrameLayout to fill this field, so a
     * layout whose root has another type fails with ClassCastException at that cast, not at an id
     * lookup.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public field is final and set once from the matching lookup in bind, which rejects
     * null, so code holding a binding can use these references without null checks; only the
     * references are fixed, the views themselves stay mutable.
     */
    @NonNull
    public final ConstraintLayout constInternet;

    @NonNull
    public final ConstraintLayout constSms;

    @NonNull
    public final ConstraintLayout constVoice;

    /**
     * dataRecyclerView, smsRecyclerView and voiceRecyclerView are only stored here; this class
     * sets no adapter or layout manager on any of them, so that wiring must happen in code that
     * receives the binding.
     */
    @NonNull
    public final RecyclerView dataRecyclerView;

    /**
     * The four guideline fields are looked up and required like any other view, so removing one
     * from the layout makes bind throw even if no Java code reads the field.
     */
    @NonNull
    public final Guideline guideline22;

    @NonNull
    public final Guideline guideline23;

    @NonNull
    public final Guideline guideline24;

    @NonNull
    public final Guideline guideline25;

    @NonNull
    public final ImageView imageChangeTariff;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView ivOtherServices;

    @NonNull
    public final LinearLayout llServices;

    @NonNull
    public final LinearLayout llTariffs;

    @NonNull
    public final LinearLayout llUslugi;

    @NonNull
    public final ConstraintLayout mainConstraint;

    @NonNull
    public final NestedScrollView mainDataHolder;

    @NonNull
    public final ConstraintLayout mainDataLayout;

    @NonNull
    public final ConstraintLayout mainLeftovers;

    /**
     * Unlike the other fields this holds a binding, not a view: bind finds the view with id
     * noInternetView and hands it to NoInternetLayoutBinding.bind, so the children of that area
     * are reached through this object.
     */
    @NonNull
    public final NoInternetLayoutBinding noInternetView;

    /**
     * The six ProgressBar fields, pbConditions through pgMainData, are only held here; this class
     * sets no visibility or progress on them, so their initial state is whatever the layout
     * declares.
     */
    @NonNull
    public final ProgressBar pbConditions;

    @NonNull
    public final ProgressBar pbEx;

    @NonNull
    public final ProgressBar pbInetConditions;

    @NonNull
    public final ProgressBar pbLeftovers;

    @NonNull
    public final ProgressBar pbSmsConditions;

    @NonNull
    public final ProgressBar pgMainData;

    @NonNull
    public final RecyclerView smsRecyclerView;

    @NonNull
    public final Space space;

    @NonNull
    public final ConstraintLayout subBase;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * No TextView field gets text from this class; what each one shows at first comes from the
     * layout, and any later text comes from calls made on these references.
     */
    @NonNull
    public final TextView textView18;

    @NonNull
    public final TextView tvAbonDiscount;

    @NonNull
    public final TextView tvAboutTariff;

    @NonNull
    public final TextView tvChangeOwnTariff;

    @NonNull
    public final TextView tvConditionsDate;

    @NonNull
    public final TextView tvConditionsName;

    @NonNull
    public final TextView tvConditionsRest;

    @NonNull
    public final TextView tvConditionsTotal;

    @NonNull
    public final TextView tvExDate;

    @NonNull
    public final TextView tvExName;

    @NonNull
    public final TextView tvExRest;

    @NonNull
    public final TextView tvExTotal;

    @NonNull
    public final TextView tvExchange;

    @NonNull
    public final TextView tvInetConditionsDate;

    @NonNull
    public final TextView tvInetConditionsName;

    @NonNull
    public final TextView tvInetConditionsRest;

    @NonNull
    public final TextView tvInetConditionsTotal;

    @NonNull
    public final TextView tvInternet;

    @NonNull
    public final TextView tvLeftOversName;

    @NonNull
    public final TextView tvLeftOversRest;

    @NonNull
    public final TextView tvLeftoversDate;

    @NonNull
    public final TextView tvLeftoversTitle;

    @NonNull
    public final TextView tvNoPackages;

    @NonNull
    public final TextView tvOtherServices;

    @NonNull
    public final TextView tvSms;

    @NonNull
    public final TextView tvSmsConditionsDate;

    @NonNull
    public final TextView tvSmsConditionsName;

    @NonNull
    public final TextView tvSmsConditionsRest;

    @NonNull
    public final TextView tvSmsConditionsTotal;

    @NonNull
    public final TextView tvTariffCondition;

    @NonNull
    public final TextView tvTariffDate;

    @NonNull
    public final TextView tvTariffName;

    @NonNull
    public final TextView tvTariffRate;

    @NonNull
    public final TextView tvVoice;

    /**
     * The viewAmount and view container fields are stored like the rest; nothing in this class
     * shows, hides or fills them.
     */
    @NonNull
    public final LinearLayout viewAmountEx;

    @NonNull
    public final LinearLayout viewAmountInetConditions;

    @NonNull
    public final LinearLayout viewAmountLeftovers;

    @NonNull
    public final LinearLayout viewAmountSmsConditions;

    @NonNull
    public final LinearLayout viewAmountVoiceConditions;

    @NonNull
    public final ConstraintLayout viewChangeOwnTariff;

    @NonNull
    public final LinearLayout viewEx;

    @NonNull
    public final LinearLayout viewNoPackages;

    @NonNull
    public final LinearLayout viewOtherServices;

    @NonNull
    public final RecyclerView voiceRecyclerView;

    /**
     * Only stores references and does no lookups or checks of its own, so it relies on bind
     * passing non-null values in exactly this parameter order. Many parameters share a type, so
     * swapping two TextView arguments in bind would still compile and silently bind the wrong
     * views. A new view needs a field, a parameter here and an argument at the same position in
     * bind's call.
     */
    private FragmentMyTariffBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout constInternet, @NonNull ConstraintLayout constSms,
            @NonNull ConstraintLayout constVoice, @NonNull RecyclerView dataRecyclerView,
            @NonNull Guideline guideline22, @NonNull Guideline guideline23,
            @NonNull Guideline guideline24, @NonNull Guideline guideline25,
            @NonNull ImageView imageChangeTariff, @NonNull ImageView imageView3,
            @NonNull ImageView ivOtherServices, @NonNull LinearLayout llServices,
            @NonNull LinearLayout llTariffs, @NonNull LinearLayout llUslugi,
            @NonNull ConstraintLayout mainConstraint, @NonNull NestedScrollView mainDataHolder,
            @NonNull ConstraintLayout mainDataLayout, @NonNull ConstraintLayout mainLeftovers,
            @NonNull NoInternetLayoutBinding noInternetView, @NonNull ProgressBar pbConditions,
            @NonNull ProgressBar pbEx, @NonNull ProgressBar pbInetConditions,
            @NonNull ProgressBar pbLeftovers, @NonNull ProgressBar pbSmsConditions,
            @NonNull ProgressBar pgMainData, @NonNull RecyclerView smsRecyclerView,
            @NonNull Space space, @NonNull ConstraintLayout subBase,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textView18,
            @NonNull TextView tvAbonDiscount, @NonNull TextView tvAboutTariff,
            @NonNull TextView tvChangeOwnTariff, @NonNull TextView tvConditionsDate,
            @NonNull TextView tvConditionsName, @NonNull TextView tvConditionsRest,
            @NonNull TextView tvConditionsTotal, @NonNull TextView tvExDate,
            @NonNull TextView tvExName, @NonNull TextView tvExRest, @NonNull TextView tvExTotal,
            @NonNull TextView tvExchange, @NonNull TextView tvInetConditionsDate,
            @NonNull TextView tvInetConditionsName, @NonNull TextView tvInetConditionsRest,
            @NonNull TextView tvInetConditionsTotal, @NonNull TextView tvInternet,
            @NonNull TextView tvLeftOversName, @NonNull TextView tvLeftOversRest,
            @NonNull TextView tvLeftoversDate, @NonNull TextView tvLeftoversTitle,
            @NonNull TextView tvNoPackages, @NonNull TextView tvOtherServices,
            @NonNull TextView tvSms, @NonNull TextView tvSmsConditionsDate,
            @NonNull TextView tvSmsConditionsName, @NonNull TextView tvSmsConditionsRest,
            @NonNull TextView tvSmsConditionsTotal, @NonNull TextView tvTariffCondition,
            @NonNull TextView tvTariffDate, @NonNull TextView tvTariffName,
            @NonNull TextView tvTariffRate, @NonNull TextView tvVoice,
            @NonNull LinearLayout viewAmountEx, @NonNull LinearLayout viewAmountInetConditions,
            @NonNull LinearLayout viewAmountLeftovers, @NonNull LinearLayout viewAmountSmsConditions,
            @NonNull LinearLayout viewAmountVoiceConditions,
            @NonNull ConstraintLayout viewChangeOwnTariff, @NonNull LinearLayout viewEx,
            @NonNull LinearLayout viewNoPackages, @NonNull LinearLayout viewOtherServices,
            @NonNull RecyclerView voiceRecyclerView) {
        // rootView stays private and is reached through getRoot, unlike the public view fields.
        this.rootView = rootView;
        this.constInternet = constInternet;
        this.constSms = constSms;
        this.constVoice = constVoice;
        this.dataRecyclerView = dataRecyclerView;
        this.guideline22 = guideline22;
        this.guideline23 = guideline23;
        this.guideline24 = guideline24;
        this.guideline25 = guideline25;
        this.imageChangeTariff = imageChangeTariff;
        this.imageView3 = imageView3;
        this.ivOtherServices = ivOtherServices;
        this.llServices = llServices;
        this.llTariffs = llTariffs;
        this.llUslugi = llUslugi;
        this.mainConstraint = mainConstraint;
        this.mainDataHolder = mainDataHolder;
        this.mainDataLayout = mainDataLayout;
        this.mainLeftovers = mainLeftovers;
        // Stores the nested binding that bind already built from the included view, not a raw
        // View.
        this.noInternetView = noInternetView;
        this.pbConditions = pbConditions;
        this.pbEx = pbEx;
        this.pbInetConditions = pbInetConditions;
        this.pbLeftovers = pbLeftovers;
        this.pbSmsConditions = pbSmsConditions;
        this.pgMainData = pgMainData;
        this.smsRecyclerView = smsRecyclerView;
        this.space = space;
        this.subBase = subBase;
        this.swipeRefresh = swipeRefresh;
        this.textView18 = textView18;
        this.tvAbonDiscount = tvAbonDiscount;
        this.tvAboutTariff = tvAboutTariff;
        this.tvChangeOwnTariff = tvChangeOwnTariff;
        this.tvConditionsDate = tvConditionsDate;
        this.tvConditionsName = tvConditionsName;
        this.tvConditionsRest = tvConditionsRest;
        this.tvConditionsTotal = tvConditionsTotal;
        this.tvExDate = tvExDate;
        this.tvExName = tvExName;
        this.tvExRest = tvExRest;
        this.tvExTotal = tvExTotal;
        this.tvExchange = tvExchange;
        this.tvInetConditionsDate = tvInetConditionsDate;
        this.tvInetConditionsName = tvInetConditionsName;
        this.tvInetConditionsRest = tvInetConditionsRest;
        this.tvInetConditionsTotal = tvInetConditionsTotal;
        this.tvInternet = tvInternet;
        this.tvLeftOversName = tvLeftOversName;
        this.tvLeftOversRest = tvLeftOversRest;
        this.tvLeftoversDate = tvLeftoversDate;
        this.tvLeftoversTitle = tvLeftoversTitle;
        this.tvNoPackages = tvNoPackages;
        this.tvOtherServices = tvOtherServices;
        this.tvSms = tvSms;
        this.tvSmsConditionsDate = tvSmsConditionsDate;
        this.tvSmsConditionsName = tvSmsConditionsName;
        this.tvSmsConditionsRest = tvSmsConditionsRest;
        this.tvSmsConditionsTotal = tvSmsConditionsTotal;
        this.tvTariffCondition = tvTariffCondition;
        this.tvTariffDate = tvTariffDate;
        this.tvTariffName = tvTariffName;
        this.tvTariffRate = tvTariffRate;
        this.tvVoice = tvVoice;
        this.viewAmountEx = viewAmountEx;
        this.viewAmountInetConditions = viewAmountInetConditions;
        this.viewAmountLeftovers = viewAmountLeftovers;
        this.viewAmountSmsConditions = viewAmountSmsConditions;
        this.viewAmountVoiceConditions = viewAmountVoiceConditions;
        this.viewChangeOwnTariff = viewChangeOwnTariff;
        this.viewEx = viewEx;
        this.viewNoPackages = viewNoPackages;
        this.viewOtherServices = viewOtherServices;
        // After this assignment the binding is complete; because every field is final, no later
        // code can point a field at another view.
        this.voiceRecyclerView = voiceRecyclerView;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, so callers get the concrete root type
     * without a cast; the object returned is the one bind received and cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, so the tree is built standalone. With no parent,
     * LayoutInflater has no container to derive the root's layout parameters from, and the caller
     * must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FragmentMyTariffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, optionally attaches, then binds. A non-null parent lets the inflater create layout
     * parameters for the root from that container even though attaching is done afterwards by
     * hand.
     */
    @NonNull
    public static FragmentMyTariffBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so inflate returns the layout's own root; with true
        // and a non-null parent, LayoutInflater would return the parent instead, and bind would
        // then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_my_tariff, parent, false);
        // Attaching after inflation keeps root pointing at the layout. When attachToParent is
        // true, parent must be non-null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs the same way whether or not the root was attached, since every lookup searches
        // below root and never above it.
        return bind(root);
    }

    /**
     * Resolves each required id below rootView in a fixed order and builds the binding only when
     * all of them resolve. The first miss ends the search and throws, so one call reports at most
     * one missing id even when several are absent.
     */
    @NonNull
    public static FragmentMyTariffBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the code after it can read the id that was being
        // looked up when the block was left; each step assigns it just before searching.
        int id;
        // Every break missingId skips the return at the end of the block and lands on the throw
        // below it, so leaving the block any way other than returning means an id was not found.
        // The label and the String local declared after the block share the name missingId without
        // conflict, because Java keeps labels and variables in separate namespaces.
        missingId: {
            // Worked case: if constInternet is absent, id already equals R.id.constInternet when
            // the break runs, so the exception names that id. Assigning id after the lookup
            // instead would report the id of the previous step.
            id = R.id.constInternet;
            // findChildViewById returns the found view or null, and the declared type of the local
            // fixes the cast. A view that has this id but a different class therefore fails with
            // ClassCastException at this assignment, not with the missing-id exception.
            ConstraintLayout constInternet = ViewBindings.findChildViewById(rootView, id);
            if (constInternet == null) {
                break missingId;
            }

            id = R.id.constSms;
            ConstraintLayout constSms = ViewBindings.findChildViewById(rootView, id);
            if (constSms == null) {
                break missingId;
            }

            id = R.id.constVoice;
            ConstraintLayout constVoice = ViewBindings.findChildViewById(rootView, id);
            if (constVoice == null) {
                break missingId;
            }

            id = R.id.dataRecyclerView;
            RecyclerView dataRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (dataRecyclerView == null) {
                break missingId;
            }

            id = R.id.guideline22;
            Guideline guideline22 = ViewBindings.findChildViewById(rootView, id);
            if (guideline22 == null) {
                break missingId;
            }

            id = R.id.guideline23;
            Guideline guideline23 = ViewBindings.findChildViewById(rootView, id);
            if (guideline23 == null) {
                break missingId;
            }

            id = R.id.guideline24;
            Guideline guideline24 = ViewBindings.findChildViewById(rootView, id);
            if (guideline24 == null) {
                break missingId;
            }

            id = R.id.guideline25;
            Guideline guideline25 = ViewBindings.findChildViewById(rootView, id);
            if (guideline25 == null) {
                break missingId;
            }

            // The id resource is image_change_tariff while the field is imageChangeTariff, so
            // searching the layout for the field name will not find it. The same split between id
            // and field name applies to tv_change_own_tariff, tv_no_packages and view_no_packages.
            id = R.id.image_change_tariff;
            ImageView imageChangeTariff = ViewBindings.findChildViewById(rootView, id);
            if (imageChangeTariff == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.ivOtherServices;
            ImageView ivOtherServices = ViewBindings.findChildViewById(rootView, id);
            if (ivOtherServices == null) {
                break missingId;
            }

            id = R.id.llServices;
            LinearLayout llServices = ViewBindings.findChildViewById(rootView, id);
            if (llServices == null) {
                break missingId;
            }

            id = R.id.llTariffs;
            LinearLayout llTariffs = ViewBindings.findChildViewById(rootView, id);
            if (llTariffs == null) {
                break missingId;
            }

            id = R.id.llUslugi;
            LinearLayout llUslugi = ViewBindings.findChildViewById(rootView, id);
            if (llUslugi == null) {
                break missingId;
            }

            id = R.id.mainConstraint;
            ConstraintLayout mainConstraint = ViewBindings.findChildViewById(rootView, id);
            if (mainConstraint == null) {
                break missingId;
            }

            id = R.id.mainDataHolder;
            NestedScrollView mainDataHolder = ViewBindings.findChildViewById(rootView, id);
            if (mainDataHolder == null) {
                break missingId;
            }

            id = R.id.mainDataLayout;
            ConstraintLayout mainDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainDataLayout == null) {
                break missingId;
            }

            id = R.id.mainLeftovers;
            ConstraintLayout mainLeftovers = ViewBindings.findChildViewById(rootView, id);
            if (mainLeftovers == null) {
                break missingId;
            }

            // Taken as a plain View rather than a concrete type, because the result is handed to
            // NoInternetLayoutBinding.bind instead of being stored directly.
            id = R.id.noInternetView;
            View noInternetRoot = ViewBindings.findChildViewById(rootView, id);
            if (noInternetRoot == null) {
                break missingId;
            }
            // Called only after the null check, so the nested bind always receives a non-null
            // view. This method catches nothing from that call: any exception it raises goes
            // straight to the caller of this bind, without passing through the missingId handling
            // here.
            NoInternetLayoutBinding noInternetView = NoInternetLayoutBinding.bind(noInternetRoot);

            id = R.id.pbConditions;
            ProgressBar pbConditions = ViewBindings.findChildViewById(rootView, id);
            if (pbConditions == null) {
                break missingId;
            }

            id = R.id.pbEx;
            ProgressBar pbEx = ViewBindings.findChildViewById(rootView, id);
            if (pbEx == null) {
                break missingId;
            }

            id = R.id.pbInetConditions;
            ProgressBar pbInetConditions = ViewBindings.findChildViewById(rootView, id);
            if (pbInetConditions == null) {
                break missingId;
            }

            id = R.id.pbLeftovers;
            ProgressBar pbLeftovers = ViewBindings.findChildViewById(rootView, id);
            if (pbLeftovers == null) {
                break missingId;
            }

            id = R.id.pbSmsConditions;
            ProgressBar pbSmsConditions = ViewBindings.findChildViewById(rootView, id);
            if (pbSmsConditions == null) {
                break missingId;
            }

            id = R.id.pgMainData;
            ProgressBar pgMainData = ViewBindings.findChildViewById(rootView, id);
            if (pgMainData == null) {
                break missingId;
            }

            id = R.id.smsRecyclerView;
            RecyclerView smsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (smsRecyclerView == null) {
                break missingId;
            }

            // A Space is still a required id, so dropping it from the layout fails binding just as
            // dropping a visible view would.
            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.subBase;
            ConstraintLayout subBase = ViewBindings.findChildViewById(rootView, id);
            if (subBase == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.textView18;
            TextView textView18 = ViewBindings.findChildViewById(rootView, id);
            if (textView18 == null) {
                break missingId;
            }

            id = R.id.tvAbonDiscount;
            TextView tvAbonDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvAbonDiscount == null) {
                break missingId;
            }

            id = R.id.tvAboutTariff;
            TextView tvAboutTariff = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutTariff == null) {
                break missingId;
            }

            // Resource id in snake_case mapped to the camelCase field tvChangeOwnTariff.
            id = R.id.tv_change_own_tariff;
            TextView tvChangeOwnTariff = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeOwnTariff == null) {
                break missingId;
            }

            id = R.id.tvConditionsDate;
            TextView tvConditionsDate = ViewBindings.findChildViewById(rootView, id);
            if (tvConditionsDate == null) {
                break missingId;
            }

            id = R.id.tvConditionsName;
            TextView tvConditionsName = ViewBindings.findChildViewById(rootView, id);
            if (tvConditionsName == null) {
                break missingId;
            }

            id = R.id.tvConditionsRest;
            TextView tvConditionsRest = ViewBindings.findChildViewById(rootView, id);
            if (tvConditionsRest == null) {
                break missingId;
            }

            id = R.id.tvConditionsTotal;
            TextView tvConditionsTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvConditionsTotal == null) {
                break missingId;
            }

            id = R.id.tvExDate;
            TextView tvExDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExDate == null) {
                break missingId;
            }

            id = R.id.tvExName;
            TextView tvExName = ViewBindings.findChildViewById(rootView, id);
            if (tvExName == null) {
                break missingId;
            }

            id = R.id.tvExRest;
            TextView tvExRest = ViewBindings.findChildViewById(rootView, id);
            if (tvExRest == null) {
                break missingId;
            }

            id = R.id.tvExTotal;
            TextView tvExTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvExTotal == null) {
                break missingId;
            }

            id = R.id.tvExchange;
            TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
            if (tvExchange == null) {
                break missingId;
            }

            id = R.id.tvInetConditionsDate;
            TextView tvInetConditionsDate = ViewBindings.findChildViewById(rootView, id);
            if (tvInetConditionsDate == null) {
                break missingId;
            }

            id = R.id.tvInetConditionsName;
            TextView tvInetConditionsName = ViewBindings.findChildViewById(rootView, id);
            if (tvInetConditionsName == null) {
                break missingId;
            }

            id = R.id.tvInetConditionsRest;
            TextView tvInetConditionsRest = ViewBindings.findChildViewById(rootView, id);
            if (tvInetConditionsRest == null) {
                break missingId;
            }

            id = R.id.tvInetConditionsTotal;
            TextView tvInetConditionsTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvInetConditionsTotal == null) {
                break missingId;
            }

            id = R.id.tvInternet;
            TextView tvInternet = ViewBindings.findChildViewById(rootView, id);
            if (tvInternet == null) {
                break missingId;
            }

            id = R.id.tvLeftOversName;
            TextView tvLeftOversName = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftOversName == null) {
                break missingId;
            }

            id = R.id.tvLeftOversRest;
            TextView tvLeftOversRest = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftOversRest == null) {
                break missingId;
            }

            id = R.id.tvLeftoversDate;
            TextView tvLeftoversDate = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftoversDate == null) {
                break missingId;
            }

            id = R.id.tvLeftoversTitle;
            TextView tvLeftoversTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftoversTitle == null) {
                break missingId;
            }

            // Resource id tv_no_packages feeds the field tvNoPackages.
            id = R.id.tv_no_packages;
            TextView tvNoPackages = ViewBindings.findChildViewById(rootView, id);
            if (tvNoPackages == null) {
                break missingId;
            }

            id = R.id.tvOtherServices;
            TextView tvOtherServices = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherServices == null) {
                break missingId;
            }

            id = R.id.tvSms;
            TextView tvSms = ViewBindings.findChildViewById(rootView, id);
            if (tvSms == null) {
                break missingId;
            }

            id = R.id.tvSmsConditionsDate;
            TextView tvSmsConditionsDate = ViewBindings.findChildViewById(rootView, id);
            if (tvSmsConditionsDate == null) {
                break missingId;
            }

            id = R.id.tvSmsConditionsName;
            TextView tvSmsConditionsName = ViewBindings.findChildViewById(rootView, id);
            if (tvSmsConditionsName == null) {
                break missingId;
            }

            id = R.id.tvSmsConditionsRest;
            TextView tvSmsConditionsRest = ViewBindings.findChildViewById(rootView, id);
            if (tvSmsConditionsRest == null) {
                break missingId;
            }

            id = R.id.tvSmsConditionsTotal;
            TextView tvSmsConditionsTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvSmsConditionsTotal == null) {
                break missingId;
            }

            id = R.id.tvTariffCondition;
            TextView tvTariffCondition = ViewBindings.findChildViewById(rootView, id);
            if (tvTariffCondition == null) {
                break missingId;
            }

            id = R.id.tvTariffDate;
            TextView tvTariffDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTariffDate == null) {
                break missingId;
            }

            id = R.id.tvTariffName;
            TextView tvTariffName = ViewBindings.findChildViewById(rootView, id);
            if (tvTariffName == null) {
                break missingId;
            }

            id = R.id.tvTariffRate;
            TextView tvTariffRate = ViewBindings.findChildViewById(rootView, id);
            if (tvTariffRate == null) {
                break missingId;
            }

            id = R.id.tvVoice;
            TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
            if (tvVoice == null) {
                break missingId;
            }

            id = R.id.viewAmountEx;
            LinearLayout viewAmountEx = ViewBindings.findChildViewById(rootView, id);
            if (viewAmountEx == null) {
                break missingId;
            }

            id = R.id.viewAmountInetConditions;
            LinearLayout viewAmountInetConditions = ViewBindings.findChildViewById(rootView, id);
            if (viewAmountInetConditions == null) {
                break missingId;
            }

            id = R.id.viewAmountLeftovers;
            LinearLayout viewAmountLeftovers = ViewBindings.findChildViewById(rootView, id);
            if (viewAmountLeftovers == null) {
                break missingId;
            }

            id = R.id.viewAmountSmsConditions;
            LinearLayout viewAmountSmsConditions = ViewBindings.findChildViewById(rootView, id);
            if (viewAmountSmsConditions == null) {
                break missingId;
            }

            id = R.id.viewAmountVoiceConditions;
            LinearLayout viewAmountVoiceConditions = ViewBindings.findChildViewById(rootView, id);
            if (viewAmountVoiceConditions == null) {
                break missingId;
            }

            id = R.id.viewChangeOwnTariff;
            ConstraintLayout viewChangeOwnTariff = ViewBindings.findChildViewById(rootView, id);
            if (viewChangeOwnTariff == null) {
                break missingId;
            }

            id = R.id.viewEx;
            LinearLayout viewEx = ViewBindings.findChildViewById(rootView, id);
            if (viewEx == null) {
                break missingId;
            }

            // Resource id view_no_packages feeds the field viewNoPackages.
            id = R.id.view_no_packages;
            LinearLayout viewNoPackages = ViewBindings.findChildViewById(rootView, id);
            if (viewNoPackages == null) {
                break missingId;
            }

            id = R.id.viewOtherServices;
            LinearLayout viewOtherServices = ViewBindings.findChildViewById(rootView, id);
            if (viewOtherServices == null) {
                break missingId;
            }

            // Order matters only for which id gets reported. If both tvSms and voiceRecyclerView
            // are absent, tvSms is checked first, so the exception names tvSms; voiceRecyclerView
            // is reported only on a later call after tvSms is restored.
            id = R.id.voiceRecyclerView;
            RecyclerView voiceRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (voiceRecyclerView == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded. The arguments follow the
            // constructor's parameter order exactly. The cast to FrameLayout happens here, after
            // all lookups, so a root of the wrong type is reported only when every id was found.
            return new FragmentMyTariffBinding((FrameLayout) rootView, constInternet, constSms,
                constVoice, dataRecyclerView, guideline22, guideline23, guideline24, guideline25,
                imageChangeTariff, imageView3, ivOtherServices, llServices, llTariffs, llUslugi,
                mainConstraint, mainDataHolder, mainDataLayout, mainLeftovers, noInternetView,
                pbConditions, pbEx, pbInetConditions, pbLeftovers, pbSmsConditions, pgMainData,
                smsRecyclerView, space, subBase, swipeRefresh, textView18, tvAbonDiscount,
                tvAboutTariff, tvChangeOwnTariff, tvConditionsDate, tvConditionsName,
                tvConditionsRest, tvConditionsTotal, tvExDate, tvExName, tvExRest, tvExTotal,
                tvExchange, tvInetConditionsDate, tvInetConditionsName, tvInetConditionsRest,
                tvInetConditionsTotal, tvInternet, tvLeftOversName, tvLeftOversRest, tvLeftoversDate,
                tvLeftoversTitle, tvNoPackages, tvOtherServices, tvSms, tvSmsConditionsDate,
                tvSmsConditionsName, tvSmsConditionsRest, tvSmsConditionsTotal, tvTariffCondition,
                tvTariffDate, tvTariffName, tvTariffRate, tvVoice, viewAmountEx,
                viewAmountInetConditions, viewAmountLeftovers, viewAmountSmsConditions,
                viewAmountVoiceConditions, viewChangeOwnTariff, viewEx, viewNoPackages,
                viewOtherServices, voiceRecyclerView);
        }
        // id still holds the value from the failed lookup. getResourceName turns it into the
        // package:type/entry form, so a missing tvSms yields a message ending in id/tvSms.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, keeping the @NonNull return promise. A caller that
        // wants to tolerate a missing view must catch this around bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
