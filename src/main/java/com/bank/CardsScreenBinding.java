/*
 * Holds direct references to the views of a screen with nine MaterialCardView cards, a ScrollView,
 * a title, a subtitle, icons, labels, value texts and detail texts. The constructor only stores
 * what it is given, and getRoot hands back the outermost ConstraintLayout wherever a ViewBinding
 * is expected.
 */
package com.bank;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding only through getRoot; it neither inflates nor looks up views itself, so
 * every reference comes from the caller.
 */
public final class CardsScreenBinding implements ViewBinding {
    /**
     * contentLayout is a second ConstraintLayout, distinct from rootView; only rootView is
     * returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * There are nine cards, cardFirst through cardNinth. The fields are declared alphabetically,
     * not by ordinal, so match them by name rather than by position.
     */
    @NonNull
    public final MaterialCardView cardEighth;
    @NonNull
    public final MaterialCardView cardFifth;
    @NonNull
    public final MaterialCardView cardFirst;
    @NonNull
    public final MaterialCardView cardFourth;
    @NonNull
    public final MaterialCardView cardNinth;
    @NonNull
    public final MaterialCardView cardSecond;
    @NonNull
    public final MaterialCardView cardSeventh;
    @NonNull
    public final MaterialCardView cardSixth;
    @NonNull
    public final MaterialCardView cardThird;
    /**
     * There are nine detail texts, one for each ordinal from First to Ninth. Only five icons, four
     * labels and two value texts exist, so not every ordinal has every kind of view.
     */
    @NonNull
    public final AppCompatTextView detailEighth;
    @NonNull
    public final AppCompatTextView detailFifth;
    @NonNull
    public final AppCompatTextView detailFirst;
    @NonNull
    public final AppCompatTextView detailFourth;
    @NonNull
    public final AppCompatTextView detailNinth;
    @NonNull
    public final AppCompatTextView detailSecond;
    @NonNull
    public final AppCompatTextView detailSeventh;
    @NonNull
    public final AppCompatTextView detailSixth;
    @NonNull
    public final AppCompatTextView detailThird;
    @NonNull
    public final AppCompatImageView iconFifth;
    @NonNull
    public final AppCompatImageView iconFirst;
    @NonNull
    public final AppCompatImageView iconFourth;
    @NonNull
    public final AppCompatImageView iconSecond;
    @NonNull
    public final AppCompatImageView iconThird;
    @NonNull
    public final AppCompatTextView labelFirst;
    @NonNull
    public final AppCompatTextView labelFourth;
    @NonNull
    public final AppCompatTextView labelSecond;
    @NonNull
    public final AppCompatTextView labelThird;
    /**
     * This is the view getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView valueFirst;
    @NonNull
    public final AppCompatTextView valueSecond;

    public CardsScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView iconFirst, @NonNull AppCompatImageView iconSecond, @NonNull AppCompatImageView iconThird, @NonNull AppCompatImageView iconFourth, @NonNull AppCompatImageView iconFifth, @NonNull MaterialCardView cardFirst, @NonNull MaterialCardView cardSecond, @NonNull MaterialCardView cardThird, @NonNull MaterialCardView cardFourth, @NonNull MaterialCardView cardFifth, @NonNull MaterialCardView cardSixth, @NonNull MaterialCardView cardSeventh, @NonNull MaterialCardView cardEighth, @NonNull MaterialCardView cardNinth, @NonNull ScrollView scrollView, @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView, @NonNull AppCompatTextView labelFirst, @NonNull AppCompatTextView labelSecond, @NonNull AppCompatTextView labelThird, @NonNull AppCompatTextView labelFourth, @NonNull AppCompatTextView valueFirst, @NonNull AppCompatTextView valueSecond, @NonNull AppCompatTextView detailFirst, @NonNull AppCompatTextView detailSecond, @NonNull AppCompatTextView detailThird, @NonNull AppCompatTextView detailFourth, @NonNull AppCompatTextView detailFifth, @NonNull AppCompatTextView detailSixth, @NonNull AppCompatTextView detailSeventh, @NonNull AppCompatTextView detailEighth, @NonNull AppCompatTextView detailNinth) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.cardFourth = cardFourth;
        this.cardFifth = cardFifth;
        this.cardSixth = cardSixth;
        this.cardSeventh = cardSeventh;
        this.cardEighth = cardEighth;
        this.cardNinth = cardNinth;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.valueFirst = valueFirst;
        this.valueSecond = valueSecond;
        this.detailFirst = detailFirst;
        this.detailSecond = detailSecond;
        this.detailThird = detailThird;
        this.detailFourth = detailFourth;
        this.detailFifth = detailFifth;
        this.detailSixth = detailSixth;
        this.detailSeventh = detailSeventh;
        this.detailEighth = detailEighth;
        this.detailNinth = detailNinth;
    }

    /**
     * Always returns rootView, never contentLayout or scrollView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
