/*
 * Ties the views of one inflated layout to typed fields, so callers reach them without their own
 * lookups. Either inflate builds the tree from R.layout.fragment_action_deposit_info and hands it
 * to bind, or a caller passes an existing tree straight to bind. bind finds each required child by
 * id and only then calls the private constructor, so every field of a returned object comes from
 * one tree.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_action_deposit_info: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentActionDepositInfoBinding implements ViewBinding {
    /**
     * Top view of the tree given to bind and returned by getRoot; bind casts it, so the layout's
     * root must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivInfo;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final ConstraintLayout clToolBar;

    private FragmentActionDepositInfoBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivInfo,
            @NonNull MaterialButton btnNext,
            @NonNull ConstraintLayout clToolBar) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivInfo = ivInfo;
        this.btnNext = btnNext;
        this.clToolBar = clToolBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentActionDepositInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentActionDepositInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build fitting layout params, while attachToRoot stays
        // false so the addView below is the only attach; parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_action_deposit_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentActionDepositInfoBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivInfo;
            AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }

            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new FragmentActionDepositInfoBinding((LinearLayout) rootView, ivBack, ivInfo, btnNext, clToolBar);
        }
        // Example: if ivInfo is absent, id still holds R.id.ivInfo, so the message ends with its
        // full name, of the form package:id/ivInfo, and btnNext and clToolBar are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
