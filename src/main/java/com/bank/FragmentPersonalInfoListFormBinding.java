/*
 * Finds eight required child views of an inflated root and keeps them in final public fields.
 * Unlike the LinearLayout-rooted bindings, the root here is a ConstraintLayout. inflate builds the
 * tree from the layout resource and calls bind. bind looks the ids up in a fixed order and throws
 * with the resource name of the first absent one; otherwise it passes all eight views to the
 * private constructor.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_personal_info_list_form: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentPersonalInfoListFormBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, the class the root is cast to in bind and the type getRoot
     * returns.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final RecyclerView rvFormValues;

    @NonNull
    public final MaterialCardView mcvSearch;

    @NonNull
    public final AppCompatEditText etInput;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private; bind calls it only once every lookup has produced a non-null view.
     */
    private FragmentPersonalInfoListFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView tvDescription,
            @NonNull RecyclerView rvFormValues,
            @NonNull MaterialCardView mcvSearch,
            @NonNull AppCompatEditText etInput,
            @NonNull MaterialButton btnNext,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.clToolBar = clToolBar;
        this.ivBack = ivBack;
        this.tvDescription = tvDescription;
        this.rvFormValues = rvFormValues;
        this.mcvSearch = mcvSearch;
        this.etInput = etInput;
        this.btnNext = btnNext;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPersonalInfoListFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonalInfoListFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is withheld from the inflater; a non-null parent here only provides
        // layout parameters. The addView below performs the attach and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_personal_info_list_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPersonalInfoListFormBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after an early break, it names the view that was not
        // found.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.clToolBar;
            // The generic return is cast on assignment, so a view with this id but the wrong class
            // throws ClassCastException rather than being reported as missing.
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.rvFormValues;
            RecyclerView rvFormValues = ViewBindings.findChildViewById(rootView, id);
            if (rvFormValues == null) {
                break missingId;
            }

            id = R.id.mcvSearch;
            MaterialCardView mcvSearch = ViewBindings.findChildViewById(rootView, id);
            if (mcvSearch == null) {
                break missingId;
            }

            id = R.id.etInput;
            AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. A root that is not a ConstraintLayout
            // throws ClassCastException at this cast.
            return new FragmentPersonalInfoListFormBinding((ConstraintLayout) rootView, clToolBar, ivBack, tvDescription, rvFormValues, mcvSearch, etInput, btnNext, tvTitle);
        }
        // Only the first missing id in lookup order is reported. For example, if rvFormValues and
        // tvTitle are both absent, the error names rvFormValues, the fourth lookup, and tvTitle,
        // the eighth, is never reached.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
