/*
 * Gives typed access to the views of the card layout. Either inflate method inflates the layout
 * and passes its root to bind. bind looks up each required view under that root in a fixed order
 * and builds the binding only when all of them are present; otherwise it throws, naming the first
 * id it failed to find. tvCardTitle is the one field that bind does not require.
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
 * Binding for R.layout.card: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class CardBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout there; getRoot hands it back.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clLogoBlock;

    @NonNull
    public final LinearLayout llInfoBlock;

    @NonNull
    public final AppCompatImageView ivCardBackground;

    @NonNull
    public final AppCompatTextView tvCardOwner;

    @NonNull
    public final AppCompatTextView tvCardNumber;

    @NonNull
    public final AppCompatTextView tvCardBalance;

    @NonNull
    public final AppCompatTextView tvCardName;

    /**
     * Not among bind's required views: the constructor fills it by its own lookup, so it holds
     * null when the layout has no view with this id.
     */
    @NonNull
    public final AppCompatTextView tvCardTitle;

    @NonNull
    public final AppCompatTextView tvMaskedIban;

    /**
     * Private, so instances come only from bind. The argument order must match the call at the end
     * of bind, because several parameters share a type and a swapped pair would still compile.
     */
    private CardBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clLogoBlock,
            @NonNull LinearLayout llInfoBlock,
            @NonNull AppCompatImageView ivCardBackground,
            @NonNull AppCompatTextView tvCardOwner,
            @NonNull AppCompatTextView tvCardNumber,
            @NonNull AppCompatTextView tvCardBalance,
            @NonNull AppCompatTextView tvCardName,
            @NonNull AppCompatTextView tvMaskedIban) {
        this.rootView = rootView;
        this.clLogoBlock = clLogoBlock;
        this.llInfoBlock = llInfoBlock;
        this.ivCardBackground = ivCardBackground;
        this.tvCardOwner = tvCardOwner;
        this.tvCardNumber = tvCardNumber;
        this.tvCardBalance = tvCardBalance;
        this.tvCardName = tvCardName;
        this.tvMaskedIban = tvMaskedIban;
        // Searches under the same root that bind searched; nothing checks the result here.
        this.tvCardTitle = ViewBindings.findChildViewById(rootView, R.id.tvCardTitle);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflated root gets no layout params from a container, and nothing is
     * attached.
     */
    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params; when
        // attaching is asked for, the view is added explicitly before bind runs.
        View root = inflater.inflate(R.layout.card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the view when a required id is absent, and
     * ClassCastException when a found view's type differs from its field's type or the root is not
     * a LinearLayout.
     */
    @NonNull
    public static CardBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.clLogoBlock;
            ConstraintLayout clLogoBlock = ViewBindings.findChildViewById(rootView, id);
            if (clLogoBlock == null) {
                break missingId;
            }

            id = R.id.llInfoBlock;
            LinearLayout llInfoBlock = ViewBindings.findChildViewById(rootView, id);
            if (llInfoBlock == null) {
                break missingId;
            }

            id = R.id.ivCardBackground;
            AppCompatImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBackground == null) {
                break missingId;
            }

            id = R.id.tvCardOwner;
            AppCompatTextView tvCardOwner = ViewBindings.findChildViewById(rootView, id);
            if (tvCardOwner == null) {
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

            id = R.id.tvCardName;
            AppCompatTextView tvCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName == null) {
                break missingId;
            }

            id = R.id.tvMaskedIban;
            AppCompatTextView tvMaskedIban = ViewBindings.findChildViewById(rootView, id);
            if (tvMaskedIban == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded.
            return new CardBinding((LinearLayout) rootView, clLogoBlock, llInfoBlock, ivCardBackground, tvCardOwner, tvCardNumber, tvCardBalance, tvCardName, tvMaskedIban);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so a missing
        // tvCardName is reported by its id entry name rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The checks run in order, so only the first missing view is reported: with both
        // tvCardNumber and tvMaskedIban absent, the message names tvCardNumber.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
