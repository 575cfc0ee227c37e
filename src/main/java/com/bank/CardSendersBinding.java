/*
 * Holds typed references to the views of one screen layout whose root is a ConstraintLayout, so
 * callers reach each view through a final field instead of searching by id. Most fields come
 * straight from constructor arguments, but four are found by id under the root while the
 * constructor runs. getRoot hands back that root, the view to attach or display. No layout is
 * inflated here, so whoever builds the binding must already hold every view it passes in.
 */
package com.bank;

import com.rebbix.telviro.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class CardSendersBinding implements ViewBinding {
    /**
     * Root of the hierarchy; getRoot returns it, and the four id lookups search beneath it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This field and the next three are not constructor parameters; the constructor fills them by
     * id lookup, so their values depend on what the root actually contains.
     */
    @NonNull
    public final LinearLayout llCardSenderBlock;

    @NonNull
    public final MaterialCardView mcvShimmerCardSender;

    @NonNull
    public final LinearLayout llCardReceiverBlock;

    @NonNull
    public final MaterialCardView mcvShimmerCardReceiver;

    @NonNull
    public final MaterialButton btnSave;

    /**
     * Typed as CardInfoBlockBinding, another binding object rather than a view, so the caller
     * builds it before this constructor; the same holds for newsStatusBlock and progressBlock.
     */
    @NonNull
    public final CardInfoBlockBinding firstInfoBlock;

    @NonNull
    public final CardInfoBlockBinding secondInfoBlock;

    @NonNull
    public final AppCompatImageView ivOne;

    @NonNull
    public final AppCompatImageView ivTwo;

    @NonNull
    public final AppCompatImageView ivTward;

    @NonNull
    public final AppCompatImageView ivWorld;

    @NonNull
    public final ShapeableImageView logoImage;

    @NonNull
    public final LinearLayout llRowOne;

    @NonNull
    public final LinearLayout llRowTwo;

    @NonNull
    public final LinearLayout llRowTward;

    @NonNull
    public final MaterialCardView mcvCard1;

    @NonNull
    public final MaterialCardView mcvCard2;

    @NonNull
    public final MaterialCardView mcvCard3;

    @NonNull
    public final MaterialCardView mcvCard4;

    @NonNull
    public final MaterialCardView mcvCard5;

    @NonNull
    public final StatusBarBinding newsStatusBlock;

    @NonNull
    public final ProgressBinding progressBlock;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView detailOne;

    @NonNull
    public final AppCompatTextView detailTwo;

    @NonNull
    public final AppCompatTextView detailThree;

    @NonNull
    public final AppCompatTextView detailFour;

    /**
     * Parameters follow no field order and omit the four looked-up views. Passing two arguments of
     * the same type in swapped slots, such as ivOne and ivTwo, compiles without error and binds
     * each field to the wrong view.
     */
    public CardSendersBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSave,
            @NonNull CardInfoBlockBinding firstInfoBlock,
            @NonNull CardInfoBlockBinding secondInfoBlock, @NonNull AppCompatImageView ivOne,
            @NonNull AppCompatImageView ivTwo, @NonNull AppCompatImageView ivTward,
            @NonNull AppCompatImageView ivWorld, @NonNull ShapeableImageView logoImage,
            @NonNull LinearLayout llRowOne, @NonNull LinearLayout llRowTwo,
            @NonNull LinearLayout llRowTward, @NonNull MaterialCardView mcvCard1,
            @NonNull MaterialCardView mcvCard2, @NonNull MaterialCardView mcvCard3,
            @NonNull MaterialCardView mcvCard4, @NonNull MaterialCardView mcvCard5,
            @NonNull StatusBarBinding newsStatusBlock, @NonNull ProgressBinding progressBlock,
            @NonNull ScrollView scrollView, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView hintText,
            @NonNull AppCompatTextView captionText, @NonNull AppCompatTextView footerText,
            @NonNull AppCompatTextView detailOne, @NonNull AppCompatTextView detailTwo,
            @NonNull AppCompatTextView detailThree, @NonNull AppCompatTextView detailFour) {
        this.rootView = rootView;
        // findChildViewById is generic in its return type, so each result is cast to the declared
        // field type on assignment; a view of another class under that id raises
        // ClassCastException here.
        this.llCardSenderBlock = ViewBindings.findChildViewById(rootView, R.id.llCardSenderBlock);
        this.mcvShimmerCardSender = ViewBindings.findChildViewById(rootView, R.id.mcvShimmerCardSender);
        this.llCardReceiverBlock = ViewBindings.findChildViewById(rootView, R.id.llCardReceiverBlock);
        this.mcvShimmerCardReceiver = ViewBindings.findChildViewById(rootView, R.id.mcvShimmerCardReceiver);
        // From here on, each field is a plain copy of its argument, and the constructor checks
        // none of them.
        this.btnSave = btnSave;
        this.firstInfoBlock = firstInfoBlock;
        this.secondInfoBlock = secondInfoBlock;
        this.ivOne = ivOne;
        this.ivTwo = ivTwo;
        this.ivTward = ivTward;
        this.ivWorld = ivWorld;
        this.logoImage = logoImage;
        this.llRowOne = llRowOne;
        this.llRowTwo = llRowTwo;
        this.llRowTward = llRowTward;
        this.mcvCard1 = mcvCard1;
        this.mcvCard2 = mcvCard2;
        this.mcvCard3 = mcvCard3;
        this.mcvCard4 = mcvCard4;
        this.mcvCard5 = mcvCard5;
        this.newsStatusBlock = newsStatusBlock;
        this.progressBlock = progressBlock;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.detailThree = detailThree;
        this.detailFour = detailFour;
    }

    /**
     * Returns the same rootView given to the constructor, never a fresh view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
