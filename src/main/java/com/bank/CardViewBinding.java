/*
 * Binds the card_view layout: inflate creates the layout or bind takes an existing root, looks up
 * two child views by ID and exposes them through typed fields. bind throws a NullPointerException
 * naming the first ID it cannot find, and the root itself must be a MaterialCardView.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

public final class CardViewBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView rootView;
    /**
     * The child found under R.id.secondaryCard.
     */
    @NonNull
    public final MaterialCardView rootCard;
    /**
     * The child found under R.id.tvMail.
     */
    @NonNull
    public final AppCompatTextView titleView;

    // Names the screen code reads; each holds the same view as the constructor argument named in it.
    @NonNull
    public final MaterialCardView secondaryCard;
    @NonNull
    public final AppCompatTextView tvMail;

    public CardViewBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView rootCard, @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.rootCard = rootCard;
        this.titleView = titleView;
        this.secondaryCard = rootCard;
        this.tvMail = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the view is added to it
     * directly.
     */
    @NonNull
    public static CardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated layout itself rather than the
        // parent, and bind needs that layout as its root.
        View root = inflater.inflate(R.layout.card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardViewBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.secondaryCard;
            MaterialCardView rootCard = ViewBindings.findChildViewById(rootView, id);
            if (rootCard == null) {
                break missingId;
            }

            id = R.id.tvMail;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // Casts the root, so a root of any other view type throws ClassCastException.
            return new CardViewBinding((MaterialCardView) rootView, rootCard, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
