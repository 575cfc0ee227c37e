/*
 * Holds typed references to the views of the cash contact-person layout. inflate builds the tree
 * and passes it to bind. bind resolves six ids under the root in field order and only then calls
 * the private constructor, so every field of a returned binding is non-null and fixed. bind may
 * also be used alone on a tree inflated elsewhere, provided its root is a LinearLayout.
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
 * Binding for R.layout.fragment_cash_contact_person: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentCashContactPersonBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, as ViewBinding requires.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each field, the toolbar container included, is found separately from the root, so how the
     * views nest in the layout does not change how they are looked up.
     */
    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivSupportLogo;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final MaterialButton btnNext;

    private FragmentCashContactPersonBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivSupportLogo,
            @NonNull AppCompatTextView tvTitle,
            @NonNull LinearLayout llContainer,
            @NonNull MaterialButton btnNext) {
        this.rootView = rootView;
        this.clToolBar = clToolBar;
        this.ivBack = ivBack;
        this.ivSupportLogo = ivSupportLogo;
        this.tvTitle = tvTitle;
        this.llContainer = llContainer;
        this.btnNext = btnNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCashContactPersonBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means nothing is attached and the root gets no parent-based layout params;
        // the caller adds the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCashContactPersonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so inflate returns the layout's own root rather than the
        // parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.fragment_cash_contact_person, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCashContactPersonBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.clToolBar;
            // A null result means no view under the root carries this id, which sends control to
            // the error path below.
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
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

            id = R.id.llContainer;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout, matching getRoot's return
            // type; any other root fails with ClassCastException.
            return new FragmentCashContactPersonBinding((LinearLayout) rootView, clToolBar, ivBack, ivSupportLogo, tvTitle, llContainer, btnNext);
        }
        // For example, if only btnNext is absent, the five earlier lookups succeed, id holds
        // R.id.btnNext, and the message shows that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
