/*
 * Binds eleven required child views of an inflated LinearLayout root to final public fields. These
 * include two MaterialCardView choices, mcvYes and mcvNo, each with its own text view. inflate
 * builds the tree from the layout resource and calls bind. bind looks up ids in a fixed order,
 * starting with btnNext and ending with clToolBar, and throws with the resource name of the first
 * one not found. When all eleven are present, it passes them to the private constructor.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_personal_info_switch_form: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentPersonalInfoSwitchFormBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivSupportLogo;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvMoreInformation;

    @NonNull
    public final MaterialCardView mcvYes;

    @NonNull
    public final MaterialCardView mcvNo;

    @NonNull
    public final AppCompatTextView tvYes;

    @NonNull
    public final AppCompatTextView tvNo;

    @NonNull
    public final ConstraintLayout clToolBar;

    /**
     * Private and called only by bind after every lookup returned a view, so all eleven fields are
     * non-null.
     */
    private FragmentPersonalInfoSwitchFormBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnNext,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivSupportLogo,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatTextView tvMoreInformation,
            @NonNull MaterialCardView mcvYes,
            @NonNull MaterialCardView mcvNo,
            @NonNull AppCompatTextView tvYes,
            @NonNull AppCompatTextView tvNo,
            @NonNull ConstraintLayout clToolBar) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.ivBack = ivBack;
        this.ivSupportLogo = ivSupportLogo;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.tvMoreInformation = tvMoreInformation;
        this.mcvYes = mcvYes;
        this.mcvNo = mcvNo;
        this.tvYes = tvYes;
        this.tvNo = tvNo;
        this.clToolBar = clToolBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPersonalInfoSwitchFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonalInfoSwitchFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the tree; a non-null parent only lends layout parameters.
        // Attaching is done by the addView below, so attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_personal_info_switch_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPersonalInfoSwitchFormBinding bind(@NonNull View rootView) {
        // Carries the id of the current lookup out of the labeled block when a view is missing,
        // for the error message.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.btnNext;
            // The assignment casts the generic result, so a view that has this id but is of the
            // wrong class fails with ClassCastException rather than being reported as missing.
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivSupportLogo;
            AppCompatImageView ivSupportLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSupportLogo == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvMoreInformation;
            AppCompatTextView tvMoreInformation = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreInformation == null) {
                break missingId;
            }

            id = R.id.mcvYes;
            MaterialCardView mcvYes = ViewBindings.findChildViewById(rootView, id);
            if (mcvYes == null) {
                break missingId;
            }

            id = R.id.mcvNo;
            MaterialCardView mcvNo = ViewBindings.findChildViewById(rootView, id);
            if (mcvNo == null) {
                break missingId;
            }

            id = R.id.tvYes;
            AppCompatTextView tvYes = ViewBindings.findChildViewById(rootView, id);
            if (tvYes == null) {
                break missingId;
            }

            id = R.id.tvNo;
            AppCompatTextView tvNo = ViewBindings.findChildViewById(rootView, id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            // clToolBar is checked last here, so a missing toolbar is reported only when all ten
            // earlier ids were found.
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The cast requires the layout root to
            // be a LinearLayout.
            return new FragmentPersonalInfoSwitchFormBinding((LinearLayout) rootView, btnNext, ivBack, ivSupportLogo, tvTitle, tvDescription, tvMoreInformation, mcvYes, mcvNo, tvYes, tvNo, clToolBar);
        }
        // The message names the first missing id in lookup order. For example, with both mcvNo and
        // tvYes absent, mcvNo is reported because it is checked first; getResourceName gives the
        // full resource name for the integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
