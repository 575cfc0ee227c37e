/*
 * Inflates or binds one layout with a LinearLayout root and keeps references to five of its views.
 * bind looks the views up in field order and builds the object only when all are found; the first
 * missing one is named in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_terms_and_conditions: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentTermsAndConditionsBinding implements ViewBinding {
    /**
     * Handed back by getRoot as the same object bind was given, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final LinearLayout llButtonsContainer;

    @NonNull
    public final LinearLayout llHeaderBlock;

    @NonNull
    public final AppCompatImageView ivCardBackground;

    private FragmentTermsAndConditionsBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView tvTitle,
            @NonNull LinearLayout llButtonsContainer,
            @NonNull LinearLayout llHeaderBlock,
            @NonNull AppCompatImageView ivCardBackground) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.llButtonsContainer = llButtonsContainer;
        this.llHeaderBlock = llHeaderBlock;
        this.ivCardBackground = ivCardBackground;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root gets no layout params from one and stays detached for the caller
     * to add.
     */
    @NonNull
    public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always off here, so the inflater returns the layout root, not parent. A true
        // attachToParent then adds the root by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_terms_and_conditions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A rootView that holds all five ids but is not itself a LinearLayout fails at the cast with
     * ClassCastException rather than with the missing-id message.
     */
    @NonNull
    public static FragmentTermsAndConditionsBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.ivBack;
            // Null means no view under rootView carries this id; a view that does carry it but is
            // not an AppCompatImageView throws ClassCastException on assignment.
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.llButtonsContainer;
            LinearLayout llButtonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (llButtonsContainer == null) {
                break missingId;
            }

            id = R.id.llHeaderBlock;
            LinearLayout llHeaderBlock = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderBlock == null) {
                break missingId;
            }

            id = R.id.ivCardBackground;
            AppCompatImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBackground == null) {
                break missingId;
            }

            return new FragmentTermsAndConditionsBinding((LinearLayout) rootView, ivBack, tvTitle, llButtonsContainer, llHeaderBlock, ivCardBackground);
        }
        // Only reached after a break, with id set to the failing lookup; the name comes back as
        // package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
