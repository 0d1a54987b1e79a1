/*
 * Gives typed access to the views of the fragment_block_unblock layout, whose root is a
 * NestedScrollView. Both inflate overloads create the layout and hand its root to bind. bind
 * resolves each required child by id in declaration order and throws a NullPointerException naming
 * the first id it cannot find. The view under noInternetView is wrapped in its own
 * NoInternetLayoutBinding, so that part of the screen is reached through a nested binding rather
 * than a plain view. Once every lookup has passed, the private constructor stores all references,
 * and getRoot returns the scroll view for display.
 */
package ru.zalsavan.motiv.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.zalsavan.motiv.app.R;

/**
 * All fields are final and assigned once in the private constructor, so the only ways to get an
 * instance are bind and the two inflate methods.
 */
public final class FragmentBlockUnblockBinding implements ViewBinding {
    /**
     * The root is a NestedScrollView, so getRoot returns that type, and bind requires the given
     * root to be one.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RadioButton btnAvailable;

    @NonNull
    public final Button btnBlockUnlock;

    @NonNull
    public final RadioButton btnOnMain;

    /**
     * Held separately from btnAvailable and btnOnMain, which are looked up on their own by id
     * rather than taken from this group's children.
     */
    @NonNull
    public final RadioGroup clRadioGroup;

    @NonNull
    public final EditText etPassPortNum;

    @NonNull
    public final EditText etReason;

    @NonNull
    public final EditText etSeria;

    @NonNull
    public final EditText etdateBirth;

    @NonNull
    public final EditText etdateGive;

    @NonNull
    public final ImageView ivLight;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout llCodeWord;

    @NonNull
    public final LinearLayout llDateBirth;

    @NonNull
    public final LinearLayout llFields;

    @NonNull
    public final LinearLayout llPassportNum;

    @NonNull
    public final LinearLayout llSeria;

    @NonNull
    public final LinearLayout lldateGive;

    /**
     * Holds a binding, not a View. Its child views are reached through this object, and its own
     * root is the view found under R.id.noInternetView.
     */
    @NonNull
    public final NoInternetLayoutBinding noInternetView;

    @NonNull
    public final TextInputLayout tILCode;

    @NonNull
    public final TextInputLayout tILPassportNum;

    @NonNull
    public final TextInputLayout tILSeria;

    @NonNull
    public final TextInputLayout tILdateBirth;

    @NonNull
    public final TextInputLayout tILdateGive;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final TextView tvPhoneNumber;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvStatusBlock;

    @NonNull
    public final TextView tvStatusMainBlock;

    /**
     * Assigns the arguments as given with no null checks. It is private, so the checks in bind are
     * the only guard.
     */
    private FragmentBlockUnblockBinding(@NonNull NestedScrollView rootView, @NonNull RadioButton btnAvailable,
            @NonNull Button btnBlockUnlock, @NonNull RadioButton btnOnMain, @NonNull RadioGroup clRadioGroup,
            @NonNull EditText etPassPortNum, @NonNull EditText etReason, @NonNull EditText etSeria,
            @NonNull EditText etdateBirth, @NonNull EditText etdateGive, @NonNull ImageView ivLight,
            @NonNull LinearLayout linearLayout, @NonNull LinearLayout llCodeWord, @NonNull LinearLayout llDateBirth,
            @NonNull LinearLayout llFields, @NonNull LinearLayout llPassportNum, @NonNull LinearLayout llSeria,
            @NonNull LinearLayout lldateGive, @NonNull NoInternetLayoutBinding noInternetView,
            @NonNull TextInputLayout tILCode, @NonNull TextInputLayout tILPassportNum,
            @NonNull TextInputLayout tILSeria, @NonNull TextInputLayout tILdateBirth,
            @NonNull TextInputLayout tILdateGive, @NonNull TextView textView14, @NonNull TextView tvPhoneNumber,
            @NonNull TextView tvStatus, @NonNull TextView tvStatusBlock, @NonNull TextView tvStatusMainBlock) {
        this.rootView = rootView;
        this.btnAvailable = btnAvailable;
        this.btnBlockUnlock = btnBlockUnlock;
        this.btnOnMain = btnOnMain;
        this.clRadioGroup = clRadioGroup;
        this.etPassPortNum = etPassPortNum;
        this.etReason = etReason;
        this.etSeria = etSeria;
        this.etdateBirth = etdateBirth;
        this.etdateGive = etdateGive;
        this.ivLight = ivLight;
        this.linearLayout = linearLayout;
        this.llCodeWord = llCodeWord;
        this.llDateBirth = llDateBirth;
        this.llFields = llFields;
        this.llPassportNum = llPassportNum;
        this.llSeria = llSeria;
        this.lldateGive = lldateGive;
        this.noInternetView = noInternetView;
        this.tILCode = tILCode;
        this.tILPassportNum = tILPassportNum;
        this.tILSeria = tILSeria;
        this.tILdateBirth = tILdateBirth;
        this.tILdateGive = tILdateGive;
        this.textView14 = textView14;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvStatus = tvStatus;
        this.tvStatusBlock = tvStatusBlock;
        this.tvStatusMainBlock = tvStatusMainBlock;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false). The result is not attached to any container,
     * and the root gets no layout params from a parent.
     */
    @NonNull
    public static FragmentBlockUnblockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBlockUnblockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is kept false so the inflater returns the layout's own root, which bind
        // needs. With true, it would return the parent, and the cast in bind would fail.
        View root = inflater.inflate(R.layout.fragment_block_unblock, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true. Passing null together with
            // true throws a NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree that contains these ids under rootView, as long as rootView itself is
     * a NestedScrollView. It returns a complete binding or throws, never null.
     */
    @NonNull
    public static FragmentBlockUnblockBinding bind(@NonNull View rootView) {
        // Kept outside the labelled block so the failing id is still readable after a break.
        int id;
        // Each failed lookup breaks straight out of the block. Later lookups are skipped, and the
        // code after the block reports the id.
        missingId: {
            // Setting id before the lookup is what ties the error message to the view that was
            // actually missing.
            id = R.id.btnAvailable;
            // The generic result is cast to RadioButton at this assignment. A view of another
            // class under this id gives a ClassCastException instead of the missing-view error.
            RadioButton btnAvailable = ViewBindings.findChildViewById(rootView, id);
            if (btnAvailable == null) {
                break missingId;
            }

            id = R.id.btnBlockUnlock;
            Button btnBlockUnlock = ViewBindings.findChildViewById(rootView, id);
            if (btnBlockUnlock == null) {
                break missingId;
            }

            id = R.id.btnOnMain;
            RadioButton btnOnMain = ViewBindings.findChildViewById(rootView, id);
            if (btnOnMain == null) {
                break missingId;
            }

            id = R.id.clRadioGroup;
            RadioGroup clRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (clRadioGroup == null) {
                break missingId;
            }

            id = R.id.etPassPortNum;
            EditText etPassPortNum = ViewBindings.findChildViewById(rootView, id);
            if (etPassPortNum == null) {
                break missingId;
            }

            id = R.id.etReason;
            EditText etReason = ViewBindings.findChildViewById(rootView, id);
            if (etReason == null) {
                break missingId;
            }

            id = R.id.etSeria;
            EditText etSeria = ViewBindings.findChildViewById(rootView, id);
            if (etSeria == null) {
                break missingId;
            }

            id = R.id.etdateBirth;
            EditText etdateBirth = ViewBindings.findChildViewById(rootView, id);
            if (etdateBirth == null) {
                break missingId;
            }

            id = R.id.etdateGive;
            EditText etdateGive = ViewBindings.findChildViewById(rootView, id);
            if (etdateGive == null) {
                break missingId;
            }

            // ivLight and linearLayout also appear in the autopay layout's binding. Each binding
            // only searches its own rootView, so the shared ids do not interfere.
            id = R.id.ivLight;
            ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
            if (ivLight == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.llCodeWord;
            LinearLayout llCodeWord = ViewBindings.findChildViewById(rootView, id);
            if (llCodeWord == null) {
                break missingId;
            }

            id = R.id.llDateBirth;
            LinearLayout llDateBirth = ViewBindings.findChildViewById(rootView, id);
            if (llDateBirth == null) {
                break missingId;
            }

            id = R.id.llFields;
            LinearLayout llFields = ViewBindings.findChildViewById(rootView, id);
            if (llFields == null) {
                break missingId;
            }

            id = R.id.llPassportNum;
            LinearLayout llPassportNum = ViewBindings.findChildViewById(rootView, id);
            if (llPassportNum == null) {
                break missingId;
            }

            id = R.id.llSeria;
            LinearLayout llSeria = ViewBindings.findChildViewById(rootView, id);
            if (llSeria == null) {
                break missingId;
            }

            id = R.id.lldateGive;
            LinearLayout lldateGive = ViewBindings.findChildViewById(rootView, id);
            if (lldateGive == null) {
                break missingId;
            }

            // Kept as a plain View because it is only passed on to the nested binding below, which
            // does its own typed lookups inside it.
            id = R.id.noInternetView;
            View noInternetView = ViewBindings.findChildViewById(rootView, id);
            if (noInternetView == null) {
                break missingId;
            }
            // Runs only after the null check, so NoInternetLayoutBinding.bind always receives a
            // found view. If that nested bind throws, this bind throws too and the remaining
            // lookups do not run.
            NoInternetLayoutBinding binding_noInternetView = NoInternetLayoutBinding.bind(noInternetView);

            // id is overwritten only from here, so a failure inside the nested bind above does not
            // pass through the missingId label.
            id = R.id.tILCode;
            TextInputLayout tILCode = ViewBindings.findChildViewById(rootView, id);
            if (tILCode == null) {
                break missingId;
            }

            id = R.id.tILPassportNum;
            TextInputLayout tILPassportNum = ViewBindings.findChildViewById(rootView, id);
            if (tILPassportNum == null) {
                break missingId;
            }

            id = R.id.tILSeria;
            TextInputLayout tILSeria = ViewBindings.findChildViewById(rootView, id);
            if (tILSeria == null) {
                break missingId;
            }

            id = R.id.tILdateBirth;
            TextInputLayout tILdateBirth = ViewBindings.findChildViewById(rootView, id);
            if (tILdateBirth == null) {
                break missingId;
            }

            id = R.id.tILdateGive;
            TextInputLayout tILdateGive = ViewBindings.findChildViewById(rootView, id);
            if (tILdateGive == null) {
                break missingId;
            }

            // The lookup order follows the field order. For example, if textView14 and tvStatus
            // were both missing, the error would name textView14 only.
            id = R.id.textView14;
            TextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.tvPhoneNumber;
            TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvStatusBlock;
            TextView tvStatusBlock = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusBlock == null) {
                break missingId;
            }

            id = R.id.tvStatusMainBlock;
            TextView tvStatusMainBlock = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusMainBlock == null) {
                break missingId;
            }

            // Passes the nested binding, not the raw view, for noInternetView. The root cast to
            // NestedScrollView happens only after every child lookup has passed.
            return new FragmentBlockUnblockBinding((NestedScrollView) rootView, btnAvailable, btnBlockUnlock,
                    btnOnMain, clRadioGroup, etPassPortNum, etReason, etSeria, etdateBirth, etdateGive, ivLight,
                    linearLayout, llCodeWord, llDateBirth, llFields, llPassportNum, llSeria, lldateGive,
                    binding_noInternetView, tILCode, tILPassportNum, tILSeria, tILdateBirth, tILdateGive, textView14,
                    tvPhoneNumber, tvStatus, tvStatusBlock, tvStatusMainBlock);
        }
        // Turns the numeric id into its full resource name, for example one ending in
        // id/tvStatusBlock, so the message names the view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The same exception type and message prefix as the other bindings, so a caller can catch
        // one exception type for all of them.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
