package com.bank;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds direct references to the views of one inflated layout, so callers avoid repeated view
 * lookups. Every field is assigned once in the constructor and never changes.
 */
public final class PayHistoryBinding implements ViewBinding {

    /**
     * The root is a MotionLayout, so the whole screen can run motion transitions. motionContainer
     * is a separate, nested MotionLayout with its own transitions.
     */
    @NonNull
    public final MotionLayout rootLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView menuIcon;

    @NonNull
    public final AppCompatImageView shareIcon;

    @NonNull
    public final AppCompatImageView infoIcon;

    /**
     * Binding of an included layout. Its views are reached through this nested binding, not
     * through fields here.
     */
    @NonNull
    public final ProgressBinding includedBinding;

    @NonNull
    public final MaterialCardView firstCard;

    @NonNull
    public final MaterialCardView secondCard;

    @NonNull
    public final MaterialCardView thirdCard;

    @NonNull
    public final MotionLayout motionContainer;

    /**
     * Two independent lists. Each needs its own adapter and layout manager, set by the code using
     * this binding.
     */
    @NonNull
    public final RecyclerView primaryList;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final LinearLayout emptyContainer;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final AppCompatTextView footnoteText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView discountText;

    @NonNull
    public final AppCompatTextView totalText;

    // Names other callers read; each holds the same view as the constructor argument named in it.
    @NonNull
    public final AppCompatEditText etInput;

    /**
     * Parameters follow field declaration order. Many share a type (six image views, three cards,
     * two lists, seven text views), so swapped arguments still compile and silently bind the wrong
     * view.
     */
    public PayHistoryBinding(@NonNull MotionLayout rootLayout, @NonNull MaterialButton actionButton,
            @NonNull ConstraintLayout contentLayout, @NonNull AppCompatEditText searchInput,
            @NonNull AppCompatImageView searchIcon, @NonNull ShapeableImageView avatarImage,
            @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView backIcon,
            @NonNull AppCompatImageView menuIcon, @NonNull AppCompatImageView shareIcon,
            @NonNull AppCompatImageView infoIcon, @NonNull ProgressBinding includedBinding,
            @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard,
            @NonNull MaterialCardView thirdCard, @NonNull MotionLayout motionContainer,
            @NonNull RecyclerView primaryList, @NonNull RecyclerView secondaryList,
            @NonNull LinearLayout emptyContainer, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView captionText,
            @NonNull AppCompatTextView footnoteText, @NonNull AppCompatTextView priceText,
            @NonNull AppCompatTextView discountText, @NonNull AppCompatTextView totalText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.avatarImage = avatarImage;
        this.closeIcon = closeIcon;
        this.backIcon = backIcon;
        this.menuIcon = menuIcon;
        this.shareIcon = shareIcon;
        this.infoIcon = infoIcon;
        this.includedBinding = includedBinding;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.motionContainer = motionContainer;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.emptyContainer = emptyContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.footnoteText = footnoteText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.totalText = totalText;
        this.etInput = searchInput;
    }

    /**
     * Returns the MotionLayout root to attach or set as content. All other fields are descendants
     * of it.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }


}
