/*
 * Groups typed references to the views of one inflated layout, including a recycler view and a
 * nested binding object for the empty-state part, so screen code can reach them without id
 * lookups. Every field is final and set once in the constructor, which stores its arguments
 * unchanged, and getRoot returns the top-level layout that is attached to the screen.
 */
package com.bank;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class CardListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * emptyState is another binding object, not a view, so its own views are reached through it
     * and its root is separate from this class's rootView.
     */
    @NonNull
    public final CardBinding emptyState;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Several parameters share a type (rootView and contentContainer, titleText and subtitleText),
     * so passing them in the wrong slots compiles but wires the wrong views.
     */
    public CardListBinding(@NonNull ConstraintLayout rootView,
                            @NonNull ConstraintLayout contentContainer,
                            @NonNull AppCompatImageView avatarImage,
                            @NonNull ShapeableImageView avatar,
                            @NonNull LinearLayout infoContainer,
                            @NonNull MaterialCardView card,
                            @NonNull CardBinding emptyState,
                            @NonNull RecyclerView recyclerView,
                            @NonNull AppCompatTextView titleText,
                            @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.avatarImage = avatarImage;
        this.avatar = avatar;
        this.infoContainer = infoContainer;
        this.card = card;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
