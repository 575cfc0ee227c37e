/*
 * Inflates or binds the recipient IBAN layout and keeps typed references to its two image views
 * and one text view. Both inflate overloads end in bind. Bind looks up ivIbanMoreInfo, tvSavedIban
 * and saveIbanIcon in that order. It throws a NullPointerException naming the first one absent,
 * and it casts the root to LinearLayout.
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
 * Binding for R.layout.recipient_iban: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class RecipientIbanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView saveIbanIcon;

    @NonNull
    public final AppCompatImageView ivIbanMoreInfo;

    @NonNull
    public final AppCompatTextView tvSavedIban;

    /**
     * Parameters come in lookup order, not field order, and bind passes them in that same order.
     * Adding a view means keeping both lists aligned, or two views of the same class could be
     * swapped unnoticed.
     */
    private RecipientIbanBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivIbanMoreInfo,
            @NonNull AppCompatTextView tvSavedIban,
            @NonNull AppCompatImageView saveIbanIcon) {
        this.saveIbanIcon = saveIbanIcon;
        this.rootView = rootView;
        this.ivIbanMoreInfo = ivIbanMoreInfo;
        this.tvSavedIban = tvSavedIban;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecipientIbanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecipientIbanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so parent only supplies layout params; with attachToParent
        // true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.recipient_iban, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing view throws here, after the root may already have been added to parent.
        return bind(root);
    }

    @NonNull
    public static RecipientIbanBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup for the message built after the block.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.ivIbanMoreInfo;
            AppCompatImageView ivIbanMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivIbanMoreInfo == null) {
                break missingId;
            }

            id = R.id.tvSavedIban;
            AppCompatTextView tvSavedIban = ViewBindings.findChildViewById(rootView, id);
            if (tvSavedIban == null) {
                break missingId;
            }

            id = R.id.saveIbanIcon;
            AppCompatImageView saveIbanIcon = ViewBindings.findChildViewById(rootView, id);
            if (saveIbanIcon == null) {
                  break missingId;
            }

            // Reached only when all three lookups returned a view; the root cast fails with
            // ClassCastException for any other root class.
            return new RecipientIbanBinding((LinearLayout) rootView, ivIbanMoreInfo, tvSavedIban, saveIbanIcon);
        }
        // Reached only after a break, with id still set to the lookup that failed; getResourceName
        // turns it into its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
