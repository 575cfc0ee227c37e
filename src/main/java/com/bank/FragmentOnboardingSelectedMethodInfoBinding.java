/*
 * Holds the eighteen child views of the onboarding selected method info layout plus its root, all
 * final and set once by the private constructor. inflate creates the tree and passes its root to
 * bind, which looks up each id in field declaration order and constructs the instance only after
 * the last one is found. If any id is missing, bind throws a NullPointerException naming the first
 * one, so callers either get every view or no binding at all.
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
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_onboarding_selected_method_info: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentOnboardingSelectedMethodInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to LinearLayout, so binding a tree whose
     * root is another type throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Each description row has an image field and a text field, looked up separately, so a layout
     * holding only one of the pair still fails bind.
     */
    @NonNull
    public final AppCompatImageView ivFirstDescription;

    @NonNull
    public final AppCompatTextView tvFirstDescription;

    @NonNull
    public final AppCompatImageView ivSecondDescription;

    @NonNull
    public final AppCompatTextView tvSecondDescription;

    @NonNull
    public final AppCompatImageView ivThirdDescription;

    @NonNull
    public final AppCompatTextView tvThirdDescription;

    @NonNull
    public final MaterialButton btnTakePhoto;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivSupportLogo;

    @NonNull
    public final ConstraintLayout clToolBar;

    /**
     * In bind, ivIdFront is looked up right before tvFrontId and ivIdBack right before tvBackId;
     * the image and text names order their words differently, so search for both spellings when
     * renaming.
     */
    @NonNull
    public final AppCompatImageView ivIdFront;

    @NonNull
    public final AppCompatTextView tvFrontId;

    @NonNull
    public final AppCompatImageView ivIdBack;

    @NonNull
    public final AppCompatTextView tvBackId;

    @NonNull
    public final AppCompatImageView ivDocumentPhoto;

    @NonNull
    public final AppCompatTextView tvAddress;

    /**
     * Nine image views and seven text views share just two types, so reordering either these
     * parameters or the call in bind compiles cleanly but hands views to the wrong fields; keep
     * both in declaration order.
     */
    private FragmentOnboardingSelectedMethodInfoBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatImageView ivFirstDescription,
            @NonNull AppCompatTextView tvFirstDescription,
            @NonNull AppCompatImageView ivSecondDescription,
            @NonNull AppCompatTextView tvSecondDescription,
            @NonNull AppCompatImageView ivThirdDescription,
            @NonNull AppCompatTextView tvThirdDescription,
            @NonNull MaterialButton btnTakePhoto,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivSupportLogo,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatImageView ivIdFront,
            @NonNull AppCompatTextView tvFrontId,
            @NonNull AppCompatImageView ivIdBack,
            @NonNull AppCompatTextView tvBackId,
            @NonNull AppCompatImageView ivDocumentPhoto,
            @NonNull AppCompatTextView tvAddress) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.ivFirstDescription = ivFirstDescription;
        this.tvFirstDescription = tvFirstDescription;
        this.ivSecondDescription = ivSecondDescription;
        this.tvSecondDescription = tvSecondDescription;
        this.ivThirdDescription = ivThirdDescription;
        this.tvThirdDescription = tvThirdDescription;
        this.btnTakePhoto = btnTakePhoto;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivSupportLogo = ivSupportLogo;
        this.clToolBar = clToolBar;
        this.ivIdFront = ivIdFront;
        this.tvFrontId = tvFrontId;
        this.ivIdBack = ivIdBack;
        this.tvBackId = tvBackId;
        this.ivDocumentPhoto = ivDocumentPhoto;
        this.tvAddress = tvAddress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingSelectedMethodInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater builds no layout params for the root, so the root's layout
        // attributes are dropped; pass a parent through the other overload when they matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingSelectedMethodInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build layout params, and attaching by hand
        // keeps root as the layout's own root, which bind needs; when attachToParent is true,
        // parent must not be null or addView fails.
        View root = inflater.inflate(R.layout.fragment_onboarding_selected_method_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingSelectedMethodInfoBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its last value is still readable after a break;
        // the block assigns it first, which satisfies definite assignment at the throw.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // If tvTitle is present and ivFirstDescription is missing, id is
            // R.id.ivFirstDescription at the break and the later lookups never run, so other
            // missing ids stay unreported until this one is found.
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.ivFirstDescription;
            AppCompatImageView ivFirstDescription = ViewBindings.findChildViewById(rootView, id);
            if (ivFirstDescription == null) {
                break missingId;
            }

            id = R.id.tvFirstDescription;
            AppCompatTextView tvFirstDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstDescription == null) {
                break missingId;
            }

            id = R.id.ivSecondDescription;
            AppCompatImageView ivSecondDescription = ViewBindings.findChildViewById(rootView, id);
            if (ivSecondDescription == null) {
                break missingId;
            }

            id = R.id.tvSecondDescription;
            AppCompatTextView tvSecondDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondDescription == null) {
                break missingId;
            }

            id = R.id.ivThirdDescription;
            AppCompatImageView ivThirdDescription = ViewBindings.findChildViewById(rootView, id);
            if (ivThirdDescription == null) {
                break missingId;
            }

            id = R.id.tvThirdDescription;
            AppCompatTextView tvThirdDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvThirdDescription == null) {
                break missingId;
            }

            // A missing btnTakePhoto is reported only once all seven views before it have been
            // found.
            id = R.id.btnTakePhoto;
            MaterialButton btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnTakePhoto == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivSupportLogo;
            AppCompatImageView ivSupportLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSupportLogo == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.ivIdFront;
            AppCompatImageView ivIdFront = ViewBindings.findChildViewById(rootView, id);
            if (ivIdFront == null) {
                break missingId;
            }

            id = R.id.tvFrontId;
            AppCompatTextView tvFrontId = ViewBindings.findChildViewById(rootView, id);
            if (tvFrontId == null) {
                break missingId;
            }

            id = R.id.ivIdBack;
            AppCompatImageView ivIdBack = ViewBindings.findChildViewById(rootView, id);
            if (ivIdBack == null) {
                break missingId;
            }

            id = R.id.tvBackId;
            AppCompatTextView tvBackId = ViewBindings.findChildViewById(rootView, id);
            if (tvBackId == null) {
                break missingId;
            }

            id = R.id.ivDocumentPhoto;
            AppCompatImageView ivDocumentPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivDocumentPhoto == null) {
                break missingId;
            }

            // tvAddress is the last lookup, so its absence is reported only when all seventeen
            // earlier views exist.
            id = R.id.tvAddress;
            AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            // Reached only with all eighteen views non-null; the arguments mirror the lookup order
            // above and the constructor's parameter order.
            return new FragmentOnboardingSelectedMethodInfoBinding((LinearLayout) rootView, tvTitle, ivFirstDescription, tvFirstDescription, ivSecondDescription, tvSecondDescription, ivThirdDescription, tvThirdDescription, btnTakePhoto, ivBack, ivClose, ivSupportLogo, clToolBar, ivIdFront, tvFrontId, ivIdBack, tvBackId, ivDocumentPhoto, tvAddress);
        }
        // The label and this String named missingId live in separate Java namespaces, so they do
        // not clash; getResourceName yields the package:id/name form, so a missing tvAddress gives
        // a message ending in ":id/tvAddress".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
