package com.bank;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds six images, seven rows and fourteen text views of one inflated layout. Each is set once in
 * the constructor and is marked non-null.
 */
public final class TransactionDetailsBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView imageFive;
    @NonNull
    public final AppCompatImageView imageFour;
    @NonNull
    public final AppCompatImageView imageOne;
    @NonNull
    public final AppCompatImageView imageSix;
    @NonNull
    public final AppCompatImageView imageThree;
    @NonNull
    public final AppCompatImageView imageTwo;
    @NonNull
    public final LinearLayout rowFive;
    @NonNull
    public final LinearLayout rowFour;
    @NonNull
    public final LinearLayout rowOne;
    @NonNull
    public final LinearLayout rowSeven;
    @NonNull
    public final LinearLayout rowSix;
    @NonNull
    public final LinearLayout rowThree;
    @NonNull
    public final LinearLayout rowTwo;
    @NonNull
    public final AppCompatTextView textEight;
    @NonNull
    public final AppCompatTextView textEleven;
    @NonNull
    public final AppCompatTextView textFive;
    @NonNull
    public final AppCompatTextView textFour;
    @NonNull
    public final AppCompatTextView textFourteen;
    @NonNull
    public final AppCompatTextView textNine;
    @NonNull
    public final AppCompatTextView textOne;
    @NonNull
    public final AppCompatTextView textSeven;
    @NonNull
    public final AppCompatTextView textSix;
    @NonNull
    public final AppCompatTextView textTen;
    @NonNull
    public final AppCompatTextView textThirteen;
    @NonNull
    public final AppCompatTextView textThree;
    @NonNull
    public final AppCompatTextView textTwelve;
    @NonNull
    public final AppCompatTextView textTwo;
    /**
     * Set from the first constructor argument and returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Typed as ProgressBinding rather than as a view, unlike the other fields.
     */
    @NonNull
    public final ProgressBinding dividerView;

    /**
     * Arguments come as images, then rows, the divider binding, and texts. Within each group the
     * number words give the order. A swapped pair of same-typed arguments compiles and binds the
     * wrong view, so the call site must match this order exactly.
     */
    public TransactionDetailsBinding(
            @NonNull ConstraintLayout constraintLayout2,
            @NonNull AppCompatImageView imageOne,
            @NonNull AppCompatImageView imageTwo,
            @NonNull AppCompatImageView imageThree,
            @NonNull AppCompatImageView imageFour,
            @NonNull AppCompatImageView imageFive,
            @NonNull AppCompatImageView imageSix, @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo,
            @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour, @NonNull LinearLayout rowFive,
            @NonNull LinearLayout rowSix,
            @NonNull LinearLayout rowSeven,
            @NonNull ProgressBinding dividerView,
            @NonNull AppCompatTextView textOne,
            @NonNull AppCompatTextView textTwo,
            @NonNull AppCompatTextView textThree,
            @NonNull AppCompatTextView textFour,
            @NonNull AppCompatTextView textFive,
            @NonNull AppCompatTextView textSix,
            @NonNull AppCompatTextView textSeven,
            @NonNull AppCompatTextView textEight,
            @NonNull AppCompatTextView textNine,
            @NonNull AppCompatTextView textTen,
            @NonNull AppCompatTextView textEleven,
            @NonNull AppCompatTextView textTwelve,
            @NonNull AppCompatTextView textThirteen,
            @NonNull AppCompatTextView textFourteen) {
        this.rootLayout = constraintLayout2;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.dividerView = dividerView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
