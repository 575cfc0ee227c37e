/*
 * Holds the views of dialog_open_new_card. bind looks up the blur view, both buttons, the logo,
 * the bottom container, the card and the two texts in that order. It stops at the first one
 * missing and throws with its resource name. llBottomContainer must exist for bind to succeed but
 * is not kept, so callers get no field for it. Unlike the other bindings here, the constructor is
 * public, so a caller that found the views itself can build the object without going through bind.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

import eightbitlab.com.blurview.BlurView;

/* Written for the layout it inflates. */
/**
 * Binding for R.layout.dialog_open_new_card: holds the views that its users read, each looked up by the id of the
 * same name. SelectExchangeCurrencyFragment.showOpenCardDialog builds it through the public constructor after
 * finding the same views itself.
 */
public final class OpenCardDialogBinding implements ViewBinding {
    /**
     * The root is the ConstraintLayout that bind casts the inflated view to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BlurView blurView;

    @NonNull
    public final MaterialButton btnButtonChangeCurrency;

    @NonNull
    public final MaterialButton btnOpenCard;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final MaterialCardView mcvContainer;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Stores the views as given, with no lookup or check of its own.
     */
    public OpenCardDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull BlurView blurView,
            @NonNull MaterialButton btnButtonChangeCurrency,
            @NonNull MaterialButton btnOpenCard,
            @NonNull AppCompatImageView ivLogo,
            @NonNull MaterialCardView mcvContainer,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.btnButtonChangeCurrency = btnButtonChangeCurrency;
        this.btnOpenCard = btnOpenCard;
        this.ivLogo = ivLogo;
        this.mcvContainer = mcvContainer;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpenCardDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent; the view is added after inflation so root
        // stays the layout's root for bind.
        View root = inflater.inflate(R.layout.dialog_open_new_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpenCardDialogBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Lookups run in this fixed order, so if both blurView and ivLogo were missing the
            // message would name blurView, the first one checked.
            id = R.id.blurView;
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.btnButtonChangeCurrency;
            MaterialButton btnButtonChangeCurrency = ViewBindings.findChildViewById(rootView, id);
            if (btnButtonChangeCurrency == null) {
                break missingId;
            }

            id = R.id.btnOpenCard;
            MaterialButton btnOpenCard = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenCard == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            // Checked like the others, so a layout without this container fails bind, but the view
            // is not passed to the constructor.
            id = R.id.llBottomContainer;
            ConstraintLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (llBottomContainer == null) {
                break missingId;
            }

            id = R.id.mcvContainer;
            MaterialCardView mcvContainer = ViewBindings.findChildViewById(rootView, id);
            if (mcvContainer == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; findChildViewById searches the root's
            // descendants for each id, never the root itself.
            return new OpenCardDialogBinding((ConstraintLayout) rootView, blurView, btnButtonChangeCurrency, btnOpenCard, ivLogo, mcvContainer, tvDescription, tvTitle);
        }
        // The resource name makes the error say which view id the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
