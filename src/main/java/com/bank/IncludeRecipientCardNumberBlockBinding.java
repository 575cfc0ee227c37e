/*
 * Wraps the inflated card-number recipient block so callers reach its bank name text, bank logo,
 * provider logo and card number text through typed fields instead of repeated id lookups. Both
 * inflate overloads end in bind, which resolves each field once. After that the binding holds
 * direct references and does no further lookups. A layout lacking any of the four ids fails inside
 * bind with a NullPointerException that names the id, not later when a field is used.
 */
package com.bank;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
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
 * Binding for R.layout.include_recipient_card_number_block (the card-number recipient block of the sender screen): holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class IncludeRecipientCardNumberBlockBinding implements ViewBinding {
    /**
     * Root of the block. bind casts the given view to LinearLayout, so a root of any other type
     * fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView bankNameText;

    @NonNull
    public final AppCompatImageView ivBankLogo;

    @NonNull
    public final AppCompatImageView ivProviderLogo;

    @NonNull
    public final AppCompatTextView cardNumberText;

    private IncludeRecipientCardNumberBlockBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView bankNameText, @NonNull AppCompatImageView ivBankLogo, @NonNull AppCompatImageView ivProviderLogo, @NonNull AppCompatTextView cardNumberText) {
        this.rootView = rootView;
        this.bankNameText = bankNameText;
        this.ivBankLogo = ivBankLogo;
        this.ivProviderLogo = ivProviderLogo;
        this.cardNumberText = cardNumberText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeRecipientCardNumberBlockBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeRecipientCardNumberBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while a non-null parent still supplies
        // layout params. Attaching, when asked for, happens next through addView.
        View root = inflater.inflate(R.layout.include_recipient_card_number_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeRecipientCardNumberBlockBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.bankNameText;
            // findChildViewById searches below rootView and returns null when no view there has
            // the id.
            AppCompatTextView bankNameText = ViewBindings.findChildViewById(rootView, id);
            if (bankNameText == null) {
                break missingId;
            }

            id = R.id.ivBankLogo;
            AppCompatImageView ivBankLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivBankLogo == null) {
                break missingId;
            }

            id = R.id.ivProviderLogo;
            AppCompatImageView ivProviderLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivProviderLogo == null) {
                break missingId;
            }

            id = R.id.cardNumberText;
            AppCompatTextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberText == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view, so every field of the new binding
            // is non-null.
            return new IncludeRecipientCardNumberBlockBinding((LinearLayout) rootView, bankNameText, ivBankLogo, ivProviderLogo, cardNumberText);
        }
        // id still holds the last id tried. For example, with ivProviderLogo missing it is
        // R.id.ivProviderLogo, and the message ends in that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
