/*
 * Wraps one info page item: a card, its header text, and a LinearLayout that holds the page's info
 * rows. bind resolves the three ids in the order card, tvPageHeader, llInfoItemsContainer and
 * stops at the first one absent. Callers get either a fully filled binding or a
 * NullPointerException naming that id.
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

import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.info_page_item: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class InfoPageItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final AppCompatTextView tvPageHeader;

    /**
     * The generic lookup result is assigned to a LinearLayout variable, so a view of another type
     * under this id fails with a ClassCastException in bind.
     */
    @NonNull
    public final LinearLayout llInfoItemsContainer;

    private InfoPageItemBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialCardView card,
            @NonNull AppCompatTextView tvPageHeader,
            @NonNull LinearLayout llInfoItemsContainer) {
        this.rootView = rootView;
        this.card = card;
        this.tvPageHeader = tvPageHeader;
        this.llInfoItemsContainer = llInfoItemsContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoPageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoPageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only shapes the layout params. Attaching is left to addView, so bind
        // receives this layout's own root.
        View root = inflater.inflate(R.layout.info_page_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoPageItemBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.card;
            // The lookup searches only under rootView, so a view with this id elsewhere in the
            // window is not found.
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.tvPageHeader;
            AppCompatTextView tvPageHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvPageHeader == null) {
                break missingId;
            }

            id = R.id.llInfoItemsContainer;
            LinearLayout llInfoItemsContainer = ViewBindings.findChildViewById(rootView, id);
            if (llInfoItemsContainer == null) {
                break missingId;
            }

            return new InfoPageItemBinding((LinearLayout) rootView, card, tvPageHeader, llInfoItemsContainer);
        }
        // Example: a layout with card and tvPageHeader but no llInfoItemsContainer reaches here
        // with id equal to R.id.llInfoItemsContainer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
