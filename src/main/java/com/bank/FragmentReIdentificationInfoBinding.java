/*
 * Gives typed access to the views of the re-identification info screen: a toolbar, a logo, two
 * texts and two buttons. inflate creates the tree from the layout resource and passes it to bind,
 * or a caller can give bind a tree it already has. bind looks up each view by id in a fixed order
 * and then builds the binding through the private constructor, or it throws naming the first view
 * it could not find.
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
 * Binding for R.layout.fragment_re_identification_info: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentReIdentificationInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final ConstraintLayout toolbarView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final MaterialButton btnDone;

    @NonNull
    public final MaterialButton btnReIdentificationStart;

    /**
     * The parameters list ivLogo last, which matches the order of the lookups in bind and not the
     * order of the field declarations. Because each field is assigned by name, only bind's call
     * has to follow this order.
     */
    private FragmentReIdentificationInfoBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout toolbarView,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription,
            @NonNull MaterialButton btnDone,
            @NonNull MaterialButton btnReIdentificationStart,
            @NonNull AppCompatImageView ivLogo) {
        this.ivLogo = ivLogo;
        this.rootView = rootView;
        this.toolbarView = toolbarView;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.btnDone = btnDone;
        this.btnReIdentificationStart = btnReIdentificationStart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReIdentificationInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReIdentificationInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root without the root being added to it yet.
        View root = inflater.inflate(R.layout.fragment_re_identification_info, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; parent must then be non-null, or this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReIdentificationInfoBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // toolbarView is checked first, so if both it and ivLogo are missing, only toolbarView
            // appears in the exception message.
            id = R.id.toolbarView;
            ConstraintLayout toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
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

            id = R.id.btnDone;
            MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.btnReIdentificationStart;
            MaterialButton btnReIdentificationStart = ViewBindings.findChildViewById(rootView, id);
            if (btnReIdentificationStart == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                  break missingId;
            }

            // Reached after all six views are found. The root must be a LinearLayout for this cast
            // to succeed.
            return new FragmentReIdentificationInfoBinding((LinearLayout) rootView, toolbarView, tvTitle, tvDescription, btnDone, btnReIdentificationStart, ivLogo);
        }
        // The resource name comes from the last id tried, which is the one whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
