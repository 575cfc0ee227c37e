/*
 * Wraps the inflated credit-limit location layout, whose root must be a LinearLayout, and holds
 * nine children: the included progress layout, toolbar, loader frame, back arrow, title,
 * description, logo and the accept and decline buttons. inflate builds the tree and passes it to
 * bind. bind finds each child in a fixed order and calls the constructor only when all are
 * present. The first missing one ends binding with an exception naming its id.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Binding for R.layout.fragment_increase_credit_limit_request_location: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class LocationScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A binding for an included layout rather than a View; its root is the view with id progress.
     */
    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final FrameLayout flLoader;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final MaterialButton btnAccept;

    @NonNull
    public final MaterialButton btnDecline;

    /**
     * Private, so every instance comes from bind with all nine views already found.
     */
    private LocationScreenBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBinding progress,
            @NonNull ConstraintLayout clToolBar,
            @NonNull FrameLayout flLoader,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatImageView ivLogo,
            @NonNull MaterialButton btnAccept,
            @NonNull MaterialButton btnDecline) {
        this.rootView = rootView;
        this.progress = progress;
        this.clToolBar = clToolBar;
        this.flLoader = flLoader;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.ivLogo = ivLogo;
        this.btnAccept = btnAccept;
        this.btnDecline = btnDecline;
    }

    /**
     * Returns the outer LinearLayout, the view a caller places in a container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither attached nor given a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; with attachToParent true the root is added below, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_increase_credit_limit_request_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationScreenBinding bind(@NonNull View rootView) {
        // Tracks the id being searched; after a break it is the missing view's id.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Checks run in field order, so if both ivBack and btnAccept were absent the message
            // would name ivBack.
            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // The include's root is wrapped in its own binding as soon as it is found.
            ProgressBinding binding_progress = ProgressBinding.bind(progress);

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.flLoader;
            FrameLayout flLoader = ViewBindings.findChildViewById(rootView, id);
            if (flLoader == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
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

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.btnAccept;
            MaterialButton btnAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnAccept == null) {
                break missingId;
            }

            id = R.id.btnDecline;
            MaterialButton btnDecline = ViewBindings.findChildViewById(rootView, id);
            if (btnDecline == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new LocationScreenBinding((LinearLayout) rootView, binding_progress, clToolBar, flLoader, ivBack, tvTitle, tvDescription, ivLogo, btnAccept, btnDecline);
        }
        // The numeric id is turned into its resource name, so the message says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
