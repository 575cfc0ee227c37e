/*
 * Gives typed access to the five views of the include_card_info tree so a screen can fill the card
 * block without its own lookups. The inflate overloads build the tree and pass its root to bind.
 * bind checks the views in declaration order, cardRoot through tvMaskedNumber, and either returns
 * a binding holding all five or throws naming the first one absent. Nothing is cached or shared:
 * each call to bind looks the views up again and returns a new object.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.include_card_info: the sender card block (card, background, title, balance,
 * masked number) that the exchange amount screen includes as cardInfo.
 */
public final class IncludeCardInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialCardView cardRoot;

    @NonNull
    public final AppCompatImageView ivCardBackground;

    @NonNull
    public final AppCompatTextView cardTitle;

    @NonNull
    public final AppCompatTextView tvCardBalance;

    @NonNull
    public final AppCompatTextView tvMaskedNumber;

    private IncludeCardInfoBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialCardView cardRoot,
            @NonNull AppCompatImageView ivCardBackground,
            @NonNull AppCompatTextView cardTitle,
            @NonNull AppCompatTextView tvCardBalance,
            @NonNull AppCompatTextView tvMaskedNumber) {
        this.rootView = rootView;
        this.cardRoot = cardRoot;
        this.ivCardBackground = ivCardBackground;
        this.cardTitle = cardTitle;
        this.tvCardBalance = tvCardBalance;
        this.tvMaskedNumber = tvMaskedNumber;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_ attributes are dropped until something adds it with its own params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCardInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent only decides whether parent.addView runs, because the inflater itself
        // never attaches; a true flag with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.include_card_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCardInfoBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.cardRoot;
            // Lookups run in field order, so when both cardRoot and cardTitle are absent the
            // exception names cardRoot.
            MaterialCardView cardRoot = ViewBindings.findChildViewById(rootView, id);
            if (cardRoot == null) {
                break missingId;
            }

            id = R.id.ivCardBackground;
            AppCompatImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBackground == null) {
                break missingId;
            }

            id = R.id.cardTitle;
            AppCompatTextView cardTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardTitle == null) {
                break missingId;
            }

            id = R.id.tvCardBalance;
            AppCompatTextView tvCardBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCardBalance == null) {
                break missingId;
            }

            id = R.id.tvMaskedNumber;
            AppCompatTextView tvMaskedNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvMaskedNumber == null) {
                break missingId;
            }

            // Assumes rootView is a FrameLayout, the root of include_card_info; passing another
            // view type throws ClassCastException.
            return new IncludeCardInfoBinding((FrameLayout) rootView, cardRoot, ivCardBackground, cardTitle, tvCardBalance, tvMaskedNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
