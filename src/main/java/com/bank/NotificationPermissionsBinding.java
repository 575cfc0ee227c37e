/*
 * Gives typed access to the screen inflated from fragment_notification_permissions. Inflate builds
 * the tree and hands its root to bind, which resolves the title, the description, the later and
 * agree buttons and the toolbar container, in that order. All five must exist: the first absent
 * one stops the lookups and is reported by its resource name. Otherwise the binding holds each
 * view for as long as its tree lives.
 */
package com.bank;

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
 * Binding for R.layout.fragment_notification_permissions: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class NotificationPermissionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final MaterialButton btnLater;

    @NonNull
    public final MaterialButton btnAgree;

    /**
     * The toolbar container is held as a ConstraintLayout; bind requires a view with this id, so a
     * layout without it fails in bind.
     */
    @NonNull
    public final ConstraintLayout clToolBar;

    private NotificationPermissionsBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription,
            @NonNull MaterialButton btnLater,
            @NonNull MaterialButton btnAgree,
            @NonNull ConstraintLayout clToolBar) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.btnLater = btnLater;
        this.btnAgree = btnAgree;
        this.clToolBar = clToolBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false; the root then gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationPermissionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done separately and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_notification_permissions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationPermissionsBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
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

            // Example: with tvTitle and tvDescription found but btnLater absent, the block is left
            // here with id set to R.id.btnLater. The exception then names btnLater even if
            // btnAgree and clToolBar are missing too.
            id = R.id.btnLater;
            MaterialButton btnLater = ViewBindings.findChildViewById(rootView, id);
            if (btnLater == null) {
                break missingId;
            }

            id = R.id.btnAgree;
            MaterialButton btnAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            // Reached only after all five views are found; the root must be a LinearLayout, or the
            // cast throws ClassCastException.
            return new NotificationPermissionsBinding((LinearLayout) rootView, tvTitle, tvDescription, btnLater, btnAgree, clToolBar);
        }
        // The name is resolved only on failure, from the id left by the last assignment before the
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
