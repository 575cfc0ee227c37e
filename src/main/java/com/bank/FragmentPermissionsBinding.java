/*
 * Collects nine required child views of an inflated LinearLayout root into final public fields.
 * inflate builds the tree from the layout resource and calls bind. bind checks the ids one by one
 * in a fixed order and throws with the resource name of the first missing id. If all nine are
 * present, it hands them to the private constructor. The fields are never reassigned, so a binding
 * keeps pointing at the same views for its whole life.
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
 * Binding for R.layout.fragment_permissions: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentPermissionsBinding implements ViewBinding {
    /**
     * Root of the inflated tree, exposed through getRoot with its concrete LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final LinearLayout llProgressContainer;

    @NonNull
    public final AppCompatTextView tvProgressTitle;

    @NonNull
    public final MaterialButton btnAgree;

    @NonNull
    public final MaterialButton btnLater;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatImageView ivClose;

    /**
     * Private, and called only from bind once all nine views have been found, so each field holds
     * a non-null view.
     */
    private FragmentPermissionsBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clToolBar,
            @NonNull LinearLayout llProgressContainer,
            @NonNull AppCompatTextView tvProgressTitle,
            @NonNull MaterialButton btnAgree,
            @NonNull MaterialButton btnLater,
            @NonNull AppCompatImageView ivLogo,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatImageView ivClose) {
        this.rootView = rootView;
        this.clToolBar = clToolBar;
        this.llProgressContainer = llProgressContainer;
        this.tvProgressTitle = tvProgressTitle;
        this.btnAgree = btnAgree;
        this.btnLater = btnLater;
        this.ivLogo = ivLogo;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated unattached; a non-null parent only lends its layout parameters.
        // When attachToParent is true, the addView below does the attaching and requires parent to
        // be non-null.
        View root = inflater.inflate(R.layout.fragment_permissions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPermissionsBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the code after the labeled block can report which view
        // was missing.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.clToolBar;
            // The lookup searches under rootView. Assigning its generic result casts it, so a view
            // with this id but the wrong class fails with ClassCastException, not with the
            // missing-view error.
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.llProgressContainer;
            LinearLayout llProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (llProgressContainer == null) {
                break missingId;
            }

            id = R.id.tvProgressTitle;
            AppCompatTextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressTitle == null) {
                break missingId;
            }

            id = R.id.btnAgree;
            MaterialButton btnAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.btnLater;
            MaterialButton btnLater = ViewBindings.findChildViewById(rootView, id);
            if (btnLater == null) {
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

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // Reached only after all nine lookups returned non-null. A root that is not a
            // LinearLayout fails here with ClassCastException.
            return new FragmentPermissionsBinding((LinearLayout) rootView, clToolBar, llProgressContainer, tvProgressTitle, btnAgree, btnLater, ivLogo, tvTitle, tvDescription, ivClose);
        }
        // Only the first gap in lookup order is reported. For example, a layout lacking both
        // btnLater and ivClose yields a message naming btnLater, because the block is left there
        // before ivClose is checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
