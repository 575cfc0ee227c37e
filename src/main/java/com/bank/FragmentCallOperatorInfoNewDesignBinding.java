/*
 * Binds the call-operator info layout, whose root is a LinearLayout, to typed fields for its close
 * controls, toolbar, texts and logo. inflate builds the tree and passes its root to bind, which
 * looks up eight required views in order and gives them to the private constructor. The
 * constructor also searches for llProgressContainer itself, outside bind's checks. A missing
 * required view makes bind throw a NullPointerException naming it.
 */
package com.bank;

import androidx.appcompat.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_call_operator_info_new_design: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentCallOperatorInfoNewDesignBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final MaterialButton btnClose;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatTextView tvDescriptionTime;

    @NonNull
    public final AppCompatTextView tvProgressTitle;

    /**
     * Not a constructor parameter: the constructor searches for it under the root, so bind does
     * not require its id.
     */
    @NonNull
    public final LinearLayout llProgressContainer;

    /**
     * Parameters come in the order bind looks the views up, not the order of the fields. Four are
     * AppCompatTextView and two are AppCompatImageView, so swapping two arguments of one type
     * would compile yet store the wrong views.
     */
    private FragmentCallOperatorInfoNewDesignBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnClose,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatTextView tvDescriptionTime,
            @NonNull AppCompatTextView tvProgressTitle,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatImageView ivLogo) {
        // Assignment order has no effect here: each line sets a separate final field from its own
        // parameter.
        this.ivLogo = ivLogo;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.ivClose = ivClose;
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.clToolBar = clToolBar;
        this.tvDescriptionTime = tvDescriptionTime;
        this.tvProgressTitle = tvProgressTitle;
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.llProgressContainer = ViewBindings.findChildViewById(rootView, R.id.llProgressContainer);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCallOperatorInfoNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCallOperatorInfoNewDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes inflate return the layout root itself, while a non-null parent
        // still shapes its layout params; attaching is done just below when asked.
        View root = inflater.inflate(R.layout.fragment_call_operator_info_new_design, parent, false);
        if (attachToParent) {
            // Only runs when attachToParent is true, so parent must be non-null in that case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCallOperatorInfoNewDesignBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.btnClose;
            MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.tvDescriptionTime;
            AppCompatTextView tvDescriptionTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionTime == null) {
                break missingId;
            }

            id = R.id.tvProgressTitle;
            AppCompatTextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressTitle == null) {
                break missingId;
            }

            // The last four lookups use the same check-and-break step; a missing ivClose, for
            // example, leaves id at R.id.ivClose, and the message names that id.
            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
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

            // Reached only once all eight views were found; rootView must be a LinearLayout, or
            // the cast throws ClassCastException.
            return new FragmentCallOperatorInfoNewDesignBinding((LinearLayout) rootView, btnClose, clToolBar, tvDescriptionTime, tvProgressTitle, ivClose, tvTitle, tvDescription, ivLogo);
        }
        // getResourceName maps the numeric id back to its full name, such as one ending in
        // id/tvTitle, so the exception says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
