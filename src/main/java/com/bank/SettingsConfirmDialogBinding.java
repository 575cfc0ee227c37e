/*
 * Wraps the confirm dialog layout: inflate builds the view tree and passes it to bind, which finds
 * the blur view, the card, the two buttons and the title under the root. bind either returns a
 * binding that holds all five views or throws, so a binding it returns never carries a missing
 * view. The private constructor only stores what bind found.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

import eightbitlab.com.blurview.BlurView;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.settings_confirm_dialog: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class SettingsConfirmDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BlurView blurView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final MaterialButton btnDecline;

    @NonNull
    public final AppCompatTextView titleText;

    private SettingsConfirmDialogBinding(@NonNull LinearLayout rootView,
            @NonNull BlurView blurView,
            @NonNull MaterialCardView cardView,
            @NonNull MaterialButton btnConfirm,
            @NonNull MaterialButton btnDecline,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.cardView = cardView;
        this.btnConfirm = btnConfirm;
        this.btnDecline = btnDecline;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attaching to addView below, while a given parent still supplies
        // layout params.
        View root = inflater.inflate(R.layout.settings_confirm_dialog, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsConfirmDialogBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it holds the id of the view that was not
        // found.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // The lookup order decides which id the error names. If blurView is found but cardView
            // is not, the break leaves id at R.id.cardView, and only that view is reported even if
            // later views are missing too.
            id = R.id.blurView;
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.cardView;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btnDecline;
            MaterialButton btnDecline = ViewBindings.findChildViewById(rootView, id);
            if (btnDecline == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // This line is reached only when all five lookups succeed. A root that is not a
            // LinearLayout throws ClassCastException here.
            return new SettingsConfirmDialogBinding((LinearLayout) rootView, blurView, cardView, btnConfirm, btnDecline, titleText);
        }
        // getResourceName turns the int id into its full resource name in the form
        // package:id/name, so the message names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
