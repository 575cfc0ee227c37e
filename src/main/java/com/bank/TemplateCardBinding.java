/*
 * View binding that holds an already found card layout: the root LinearLayout, its
 * MaterialCardView and the logo image. getRoot returns the LinearLayout.
 */
package com.bank;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class TemplateCardBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The arguments come in root, logo, card order, which differs from the order the fields are
     * declared in.
     */
    public TemplateCardBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatImageView logoImage, @NonNull MaterialCardView cardView) {
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.cardView = cardView;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
