/*
 * Binds the card skin layout, whose LinearLayout root holds a background image and a card view.
 * Both inflate overloads end in bind. bind first rejects a null root, then finds each child by id
 * in a fixed order and throws on the first one that is absent. A returned binding therefore always
 * has both views set.
 */
package com.bank;

import com.google.android.material.card.MaterialCardView;
import androidx.appcompat.widget.AppCompatImageView;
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
 * Binding for R.layout.layout_card_skin_item_new_design: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class LayoutCardSkinItemNewDesignBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCardView mcvCard;

    @NonNull
    public final AppCompatImageView ivCardBackground;

    private LayoutCardSkinItemNewDesignBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivCardBackground,
            @NonNull MaterialCardView mcvCard) {
        this.mcvCard = mcvCard;
        this.ivCardBackground = ivCardBackground;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCardSkinItemNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCardSkinItemNewDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is built unattached here; a true attachToParent then adds it to parent, which
        // must not be null in that case.
        View root = inflater.inflate(R.layout.layout_card_skin_item_new_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCardSkinItemNewDesignBinding bind(@NonNull View rootView) {
        // This explicit check gives a NullPointerException with the message "rootView" before the
        // first lookup touches the null view.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Each failed lookup throws at once, so if both ids are missing only ivCardBackground is
        // reported.
        AppCompatImageView ivCardBackground = ViewBindings.findChildViewById(rootView, R.id.ivCardBackground);
        if (ivCardBackground == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivCardBackground)));
        }
        MaterialCardView mcvCard = ViewBindings.findChildViewById(rootView, R.id.mcvCard);
        if (mcvCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mcvCard)));
        }
        // Arguments follow the constructor's order, background image before card. The two differ
        // in type, so swapping them would not compile.
        return new LayoutCardSkinItemNewDesignBinding((LinearLayout) rootView, ivCardBackground, mcvCard);
    }
}
