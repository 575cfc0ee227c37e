/*
 * Binds the views of the transaction_widget layout: inflate builds the layout and passes its root
 * to bind, which looks up the six required views in a fixed order and hands them, with the root,
 * to the constructor. The object then exposes them as final fields, and getRoot returns the root
 * ConstraintLayout. If any required id is missing, bind throws, naming the first one absent.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.transaction_widget: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class TransactionWidgetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clHistoryTitleBlock;

    @NonNull
    public final MaterialCardView mcvEmptyTransaction;

    @NonNull
    public final RecyclerView rvTransactions;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvHeader;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Public, so a caller can build it directly with views it supplies itself, skipping bind's
     * missing-view check. rootView and clHistoryTitleBlock are both ConstraintLayout and the three
     * text views share a type, so argument order matters.
     */
    public TransactionWidgetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clHistoryTitleBlock,
            @NonNull MaterialCardView mcvEmptyTransaction,
            @NonNull RecyclerView rvTransactions,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatTextView tvHeader,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.clHistoryTitleBlock = clHistoryTitleBlock;
        this.mcvEmptyTransaction = mcvEmptyTransaction;
        this.rvTransactions = rvTransactions;
        this.tvDescription = tvDescription;
        this.tvHeader = tvHeader;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransactionWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned root is the layout's own root; a
        // non-null parent still supplies its layout params.
        View root = inflater.inflate(R.layout.transaction_widget, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionWidgetBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // findChildViewById searches below the root only, so an id placed on the root view
            // itself would count as missing.
            id = R.id.clHistoryTitleBlock;
            ConstraintLayout clHistoryTitleBlock = ViewBindings.findChildViewById(rootView, id);
            if (clHistoryTitleBlock == null) {
                break missingId;
            }

            id = R.id.mcvEmptyTransaction;
            MaterialCardView mcvEmptyTransaction = ViewBindings.findChildViewById(rootView, id);
            if (mcvEmptyTransaction == null) {
                break missingId;
            }

            id = R.id.rvTransactions;
            RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
            if (rvTransactions == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root throws
            // ClassCastException here even though every lookup passed.
            return new TransactionWidgetBinding((ConstraintLayout) rootView, clHistoryTitleBlock, mcvEmptyTransaction, rvTransactions, tvDescription, tvHeader, tvTitle);
        }
        // id still holds the failed lookup's id, turned into its package:type/entry resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
