/*
 * Gives typed access to the views of the fragment_confirm_personal_data layout. Both inflate
 * methods end in bind, which requires seven views, finds them in a fixed order and throws a
 * NullPointerException naming the first one absent. Two more fields, infoContainer and titleText,
 * are looked up by the constructor itself and so are not covered by that check. The root must be a
 * ConstraintLayout, since bind casts it to one.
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
 * Binding for R.layout.fragment_confirm_personal_data: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentConfirmPersonalDataBinding implements ViewBinding {
    /**
     * Root of the layout, taken from the view passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final MaterialButton btnUpdate;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivSupportLogo;

    @NonNull
    public final LinearLayout llNotesContainer;

    /**
     * Filled by the constructor's own lookup, not by bind, so a layout without this id still
     * binds.
     */
    @NonNull
    public final LinearLayout infoContainer;

    /**
     * Like infoContainer, filled in the constructor and outside bind's missing-view check.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Stores the seven views passed in and finds infoContainer and titleText itself below
     * rootView; only bind checks that views are present.
     */
    public FragmentConfirmPersonalDataBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnConfirm,
            @NonNull MaterialButton btnUpdate,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivSupportLogo,
            @NonNull LinearLayout llNotesContainer,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnUpdate = btnUpdate;
        this.clToolBar = clToolBar;
        this.ivBack = ivBack;
        this.ivSupportLogo = ivSupportLogo;
        this.llNotesContainer = llNotesContainer;
        this.tvTitle = tvTitle;
        // Both lookups use the same child search as bind, so they look below rootView only and
        // take the first match in child order.
        this.infoContainer = ViewBindings.findChildViewById(rootView, R.id.infoContainer);
        this.titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConfirmPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach is forced to false so the inflater can use parent for the root's layout params;
     * attachToParent true then needs a non-null parent for addView.
     */
    @NonNull
    public static FragmentConfirmPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_confirm_personal_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfirmPersonalDataBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the id that was
        // not found.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.btnConfirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btnUpdate;
            MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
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

            id = R.id.ivSupportLogo;
            AppCompatImageView ivSupportLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSupportLogo == null) {
                break missingId;
            }

            id = R.id.llNotesContainer;
            // Typed as LinearLayout, so a view with this id of another class throws
            // ClassCastException here rather than producing the missing-view message.
            LinearLayout llNotesContainer = ViewBindings.findChildViewById(rootView, id);
            if (llNotesContainer == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast needs a ConstraintLayout root.
            return new FragmentConfirmPersonalDataBinding((ConstraintLayout) rootView, btnConfirm, btnUpdate, clToolBar, ivBack, ivSupportLogo, llNotesContainer, tvTitle);
        }
        // Example: if btnConfirm and btnUpdate are found but clToolBar is not, id holds
        // R.id.clToolBar here, and the message names it in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
