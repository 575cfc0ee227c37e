/*
 * Wraps the change-PIN success dialog and exposes its blur background, card container, logo, title
 * and done button, which DialogClickActions styles and wires up. The constructor looks each child
 * up without null checks, so bind needs only a non-null LinearLayout root and never reports a
 * missing view.
 */
package com.bank;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.button.MaterialButton;
import eightbitlab.com.blurview.BlurView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.dialog_change_pin_success: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class DialogChangePinSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnDone;

    @NonNull
    public final MaterialCardView mcvContainer;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final BlurView blurView;

    /**
     * Each field gets whatever findChildViewById returns for its id when searching beneath
     * rootView. A child that is absent from the layout leaves its field null.
     */
    private DialogChangePinSuccessBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.blurView = ViewBindings.findChildViewById(rootView, R.id.blurView);
        this.btnDone = ViewBindings.findChildViewById(rootView, R.id.btnDone);
        this.mcvContainer = ViewBindings.findChildViewById(rootView, R.id.mcvContainer);
        this.ivLogo = ViewBindings.findChildViewById(rootView, R.id.ivLogo);
        this.tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChangePinSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChangePinSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand, which keeps the parent-derived layout
        // params and leaves the choice to attach with the caller. A true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_change_pin_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChangePinSuccessBinding bind(@NonNull View rootView) {
        // This is the only check bind makes, because the child views are resolved in the
        // constructor.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new DialogChangePinSuccessBinding((LinearLayout) rootView);
    }
}
