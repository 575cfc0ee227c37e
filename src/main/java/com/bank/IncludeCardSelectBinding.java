/*
 * Gives typed access to the seven views of the include_card_select tree: card, background, title,
 * balance container, number, balance text and arrow. inflate builds the tree from the layout and
 * passes the root to bind. bind finds the views in that order and returns a binding only when all
 * seven are present. A screen that shows both a sender and a receiver block needs one binding per
 * included block, since each binding holds only the views under the root it was given.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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
 * Binding for R.layout.include_card_select: a chosen card or account block (card, background,
 * title, number and balance, arrow), as the deposit calculator shows its sender and receiver.
 */
public final class IncludeCardSelectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialCardView mcvCard;

    @NonNull
    public final AppCompatImageView ivCardBackground;

    @NonNull
    public final AppCompatTextView tvCardTitle;

    @NonNull
    public final LinearLayout llBalanceInfo;

    @NonNull
    public final AppCompatTextView tvCardNumber;

    @NonNull
    public final AppCompatTextView tvCardBalance;

    @NonNull
    public final AppCompatImageView ivArrowDown;

    /**
     * Private, so instances come only from bind, which has already checked that none of the
     * arguments is null.
     */
    private IncludeCardSelectBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialCardView mcvCard,
            @NonNull AppCompatImageView ivCardBackground,
            @NonNull AppCompatTextView tvCardTitle,
            @NonNull LinearLayout llBalanceInfo,
            @NonNull AppCompatTextView tvCardNumber,
            @NonNull AppCompatTextView tvCardBalance,
            @NonNull AppCompatImageView ivArrowDown) {
        this.rootView = rootView;
        this.mcvCard = mcvCard;
        this.ivCardBackground = ivCardBackground;
        this.tvCardTitle = tvCardTitle;
        this.llBalanceInfo = llBalanceInfo;
        this.tvCardNumber = tvCardNumber;
        this.tvCardBalance = tvCardBalance;
        this.ivArrowDown = ivArrowDown;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCardSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCardSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent when one is given, even though the inflater does not
        // attach; attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.include_card_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCardSelectBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.mcvCard;
            // findChildViewById searches below rootView, not rootView itself, so each included
            // copy of this block must be bound through its own root to get its own views.
            MaterialCardView mcvCard = ViewBindings.findChildViewById(rootView, id);
            if (mcvCard == null) {
                break missingId;
            }

            id = R.id.ivCardBackground;
            AppCompatImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBackground == null) {
                break missingId;
            }

            id = R.id.tvCardTitle;
            AppCompatTextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCardTitle == null) {
                break missingId;
            }

            id = R.id.llBalanceInfo;
            // The generic lookup is assigned to a LinearLayout, so the view with id llBalanceInfo
            // must be one or a subclass, or this line throws ClassCastException.
            LinearLayout llBalanceInfo = ViewBindings.findChildViewById(rootView, id);
            if (llBalanceInfo == null) {
                break missingId;
            }

            id = R.id.tvCardNumber;
            AppCompatTextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumber == null) {
                break missingId;
            }

            id = R.id.tvCardBalance;
            AppCompatTextView tvCardBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCardBalance == null) {
                break missingId;
            }

            id = R.id.ivArrowDown;
            AppCompatImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowDown == null) {
                break missingId;
            }

            return new IncludeCardSelectBinding((FrameLayout) rootView, mcvCard, ivCardBackground,
                    tvCardTitle, llBalanceInfo, tvCardNumber, tvCardBalance, ivArrowDown);
        }
        // For a missing ivArrowDown, which is reached only after the six earlier lookups succeed,
        // the message ends with id/ivArrowDown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
