/*
 * Binds the fragment_select_exchange_card layout: a header block with a title background, back
 * arrow and screen title, above a RecyclerView of cards. bind checks the five ids in field order.
 * It throws, naming the first id that is absent; otherwise it sets every public field to the view
 * found under that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_select_exchange_card: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class SelectExchangeCardBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout's top view must be one or binding fails
     * with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivTitleBackground;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    /**
     * Only the list view is held here; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvCards;

    @NonNull
    public final ConstraintLayout clHeaderBlock;

    private SelectExchangeCardBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivTitleBackground,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView tvScreenTitle,
            @NonNull RecyclerView rvCards,
            @NonNull ConstraintLayout clHeaderBlock) {
        this.rootView = rootView;
        this.ivTitleBackground = ivTitleBackground;
        this.ivBack = ivBack;
        this.tvScreenTitle = tvScreenTitle;
        this.rvCards = rvCards;
        this.clHeaderBlock = clHeaderBlock;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectExchangeCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout params and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectExchangeCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root for bind; addView attaches that
        // root to the parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_select_exchange_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectExchangeCardBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // The title background is checked first, so it is the one reported when the header
            // views are all missing.
            id = R.id.ivTitleBackground;
            AppCompatImageView ivTitleBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBackground == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            id = R.id.rvCards;
            RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
            if (rvCards == null) {
                break missingId;
            }

            // The header block is looked up last, so it can be reported only when the four views
            // before it were all found.
            id = R.id.clHeaderBlock;
            ConstraintLayout clHeaderBlock = ViewBindings.findChildViewById(rootView, id);
            if (clHeaderBlock == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded, so no field of the new binding is
            // null.
            return new SelectExchangeCardBinding((LinearLayout) rootView, ivTitleBackground, ivBack, tvScreenTitle, rvCards, clHeaderBlock);
        }
        // Example: with rvCards missing, the three header lookups succeed, id ends as
        // R.id.rvCards, and the message carries that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
