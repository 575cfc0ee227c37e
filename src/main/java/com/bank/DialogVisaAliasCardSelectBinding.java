/*
 * Binds R.layout.dialog_visa_alias_card_select, a LinearLayout root with six looked-up views:
 * three AppCompatTextViews, two ConstraintLayouts and an AppCompatImageView. inflate creates the
 * tree and hands its root to bind. bind resolves the six child ids in turn and throws a
 * NullPointerException naming the first one that is absent. The constructor is private, so bind is
 * the only way to obtain an instance, and every field it receives has been found.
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

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.dialog_visa_alias_card_select: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class DialogVisaAliasCardSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final AppCompatTextView tvCardBankCreditDneprName;

    @NonNull
    public final AppCompatTextView tvCardCardOtherBankName;

    @NonNull
    public final ConstraintLayout clCardBankCreditDnepr;

    @NonNull
    public final ConstraintLayout clCardOtherBank;

    @NonNull
    public final AppCompatImageView ivClose;

    private DialogVisaAliasCardSelectBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvScreenTitle,
            @NonNull AppCompatTextView tvCardBankCreditDneprName,
            @NonNull AppCompatTextView tvCardCardOtherBankName,
            @NonNull ConstraintLayout clCardBankCreditDnepr,
            @NonNull ConstraintLayout clCardOtherBank,
            @NonNull AppCompatImageView ivClose) {
        this.rootView = rootView;
        this.tvScreenTitle = tvScreenTitle;
        this.tvCardBankCreditDneprName = tvCardBankCreditDneprName;
        this.tvCardCardOtherBankName = tvCardCardOtherBankName;
        this.clCardBankCreditDnepr = clCardBankCreditDnepr;
        this.clCardOtherBank = clCardOtherBank;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVisaAliasCardSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): there is no container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVisaAliasCardSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params derived from parent
        // while still returning the layout's own root for bind.
        View root = inflater.inflate(R.layout.dialog_visa_alias_card_select, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVisaAliasCardSelectBinding bind(@NonNull View rootView) {
        // Holds the id under lookup so that, after a break, the code below the block knows which
        // view was absent.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tvScreenTitle;
            // Null here means no descendant of rootView's children has this id; a non-ViewGroup
            // root yields null for every id, so the first lookup, tvScreenTitle, is the one
            // reported.
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            id = R.id.tvCardBankCreditDneprName;
            AppCompatTextView tvCardBankCreditDneprName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardBankCreditDneprName == null) {
                break missingId;
            }

            id = R.id.tvCardCardOtherBankName;
            AppCompatTextView tvCardCardOtherBankName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardCardOtherBankName == null) {
                break missingId;
            }

            id = R.id.clCardBankCreditDnepr;
            ConstraintLayout clCardBankCreditDnepr = ViewBindings.findChildViewById(rootView, id);
            if (clCardBankCreditDnepr == null) {
                break missingId;
            }

            id = R.id.clCardOtherBank;
            ConstraintLayout clCardOtherBank = ViewBindings.findChildViewById(rootView, id);
            if (clCardOtherBank == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if the inflated root has another
            // type.
            return new DialogVisaAliasCardSelectBinding((LinearLayout) rootView, tvScreenTitle, tvCardBankCreditDneprName, tvCardCardOtherBankName, clCardBankCreditDnepr, clCardOtherBank, ivClose);
        }
        // Example: if clCardOtherBank is absent, the first four lookups succeed, id holds
        // R.id.clCardOtherBank, and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
