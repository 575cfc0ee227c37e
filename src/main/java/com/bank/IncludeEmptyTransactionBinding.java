/*
 * Gives typed access to the six views of the include_empty_transaction tree: the empty-list text,
 * three search-criteria texts, a description and an inner layout. inflate builds the tree and
 * hands the root to bind, which looks the views up in that order. bind then returns a binding
 * holding them or throws naming the first missing id. Unlike the bind path, the constructor is
 * public, so a caller that already has all six views can build a binding directly, with no lookup
 * or null check.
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

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.include_empty_transaction (the empty-list block of the transaction history, with the active
 * search criteria): holds the views that its users read, each looked up by the id of the same name.
 */
public final class IncludeEmptyTransactionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvTransactionIsEmpty;

    @NonNull
    public final AppCompatTextView tvSearchByCategory;

    @NonNull
    public final AppCompatTextView tvSearchByDate;

    @NonNull
    public final AppCompatTextView tvSearchByText;

    @NonNull
    public final AppCompatTextView tvSearchDescription;

    /**
     * When built by bind, this is a descendant of the root and never the root itself, since the
     * lookup skips rootView; getRoot returns the outer LinearLayout.
     */
    @NonNull
    public final LinearLayout llTransactionIsEmpty;

    /**
     * Takes the views as given, without null checks; only bind confirms that each one exists.
     */
    public IncludeEmptyTransactionBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvTransactionIsEmpty,
            @NonNull AppCompatTextView tvSearchByCategory,
            @NonNull AppCompatTextView tvSearchByDate,
            @NonNull AppCompatTextView tvSearchByText,
            @NonNull AppCompatTextView tvSearchDescription,
            @NonNull LinearLayout llTransactionIsEmpty) {
        this.rootView = rootView;
        this.tvTransactionIsEmpty = tvTransactionIsEmpty;
        this.tvSearchByCategory = tvSearchByCategory;
        this.tvSearchByDate = tvSearchByDate;
        this.tvSearchByText = tvSearchByText;
        this.tvSearchDescription = tvSearchDescription;
        this.llTransactionIsEmpty = llTransactionIsEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeEmptyTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeEmptyTransactionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only supplies layout params here; attaching happens in the branch
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.include_empty_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeEmptyTransactionBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tvTransactionIsEmpty;
            AppCompatTextView tvTransactionIsEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionIsEmpty == null) {
                break missingId;
            }

            id = R.id.tvSearchByCategory;
            AppCompatTextView tvSearchByCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchByCategory == null) {
                break missingId;
            }

            id = R.id.tvSearchByDate;
            AppCompatTextView tvSearchByDate = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchByDate == null) {
                break missingId;
            }

            // Because the checks stop at the first absent view, a layout lacking both
            // tvSearchByText and llTransactionIsEmpty reports only tvSearchByText, and the later
            // ids are never searched.
            id = R.id.tvSearchByText;
            AppCompatTextView tvSearchByText = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchByText == null) {
                break missingId;
            }

            id = R.id.tvSearchDescription;
            AppCompatTextView tvSearchDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchDescription == null) {
                break missingId;
            }

            id = R.id.llTransactionIsEmpty;
            LinearLayout llTransactionIsEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llTransactionIsEmpty == null) {
                break missingId;
            }

            // Casts to LinearLayout, the root type of include_empty_transaction; another root type
            // throws ClassCastException before any field is set.
            return new IncludeEmptyTransactionBinding((LinearLayout) rootView, tvTransactionIsEmpty, tvSearchByCategory, tvSearchByDate, tvSearchByText, tvSearchDescription, llTransactionIsEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
