/*
 * Binds the fragment_charity_details layout, whose root is a FrameLayout, to typed fields. inflate
 * builds the tree and calls bind. bind finds eight plain views and then the progress block by id,
 * stopping at the first id not found. The progress block is passed to ProgressBinding.bind, so
 * callers get a nested binding rather than a raw view. The class name does not follow the layout
 * name, so the layout has to be matched to this type by the inflate call, not by naming.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
 * Binding for R.layout.fragment_charity_details: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class CharityDetailsBinding2 implements ViewBinding {
    /**
     * Root of the inflated tree, typed as FrameLayout to match the cast in bind.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clBackground;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final MaterialCardView mcvInfo;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final MaterialButton btnSubscribe;

    /**
     * Nested binding over the included progress layout, built from the view found under
     * R.id.progress.
     */
    @NonNull
    public final ProgressBinding progress;

    /**
     * Private; bind is its only caller.
     */
    private CharityDetailsBinding2(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clBackground,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatImageView ivBack,
            @NonNull MaterialCardView mcvInfo,
            @NonNull AppCompatImageView ivLogo,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription,
            @NonNull MaterialButton btnSubscribe,
            @NonNull ProgressBinding progress) {
        this.rootView = rootView;
        this.clBackground = clBackground;
        this.clToolBar = clToolBar;
        this.ivBack = ivBack;
        this.mcvInfo = mcvInfo;
        this.ivLogo = ivLogo;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.btnSubscribe = btnSubscribe;
        this.progress = progress;
    }

    /**
     * Covariant override that returns the root as a FrameLayout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CharityDetailsBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CharityDetailsBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without the view being attached; attaching is a
        // separate step.
        View root = inflater.inflate(R.layout.fragment_charity_details, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root passed in must be a FrameLayout, and the cast happens only after every lookup has
     * succeeded.
     */
    @NonNull
    public static CharityDetailsBinding2 bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.clBackground;
            // Each lookup searches only below rootView, so these ids must belong to its
            // descendants.
            ConstraintLayout clBackground = ViewBindings.findChildViewById(rootView, id);
            if (clBackground == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.mcvInfo;
            MaterialCardView mcvInfo = ViewBindings.findChildViewById(rootView, id);
            if (mcvInfo == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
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

            id = R.id.btnSubscribe;
            MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (btnSubscribe == null) {
                break missingId;
            }

            id = R.id.progress;
            // Looked up as a plain View, because the id marks the included layout's root rather
            // than a single widget.
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            // Runs only after the other eight views were found; ProgressBinding.bind then does its
            // own lookups inside progressView.
            ProgressBinding progress = ProgressBinding.bind(progressView);

            return new CharityDetailsBinding2((FrameLayout) rootView, clBackground, clToolBar, ivBack, mcvInfo, ivLogo, tvTitle, tvDescription, btnSubscribe, progress);
        }
        // Names the id of the failed lookup. For example, a missing btnSubscribe gives a message
        // ending in id/btnSubscribe, and progress is then never bound.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
