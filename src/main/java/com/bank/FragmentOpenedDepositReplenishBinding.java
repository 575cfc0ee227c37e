package com.bank;

import com.rebbix.telviro.R;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatEditText;
import android.view.View;
import android.widget.EditText;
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

/**
 * Holds direct references to the views of one inflated layout. Callers use these fields instead of
 * id lookups.
 */
public final class FragmentOpenedDepositReplenishBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView mcvReplenishCardBlock;

    @NonNull
    public final ConstraintLayout clOpenNewCard;

    @NonNull
    public final ConstraintLayout clCardInfo;

    @NonNull
    public final AppCompatImageView ivCard;

    @NonNull
    public final AppCompatTextView tvCardName;

    @NonNull
    public final AppCompatTextView tvCardBalance;

    @NonNull
    public final AppCompatTextView tvOpenNewCard;

    @NonNull
    public final MaterialButton btnDepositReplenish;

    @NonNull
    public final MaterialCardView mcvError;

    @NonNull
    public final AppCompatTextView tvErrorAmount;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final AppCompatTextView tvComment;

    @NonNull
    public final AppCompatTextView tvReplenishInfo;

    @NonNull
    public final AppCompatTextView tvReplenishDocInfo;

    @NonNull
    public final AppCompatImageView ivTitleBackground;

    @NonNull
    public final MaterialCardView mcvButtonBlock;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final LinearLayout llComment;

    @NonNull
    public final AppCompatEditText etAmount;

    @NonNull
    public final AppCompatTextView tvCurrencySymbol;

    @NonNull
    public final AppCompatTextView tvEquivalent;

    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ShapeableImageView avatar;
    @NonNull
    public final MaterialCardView cardOne;
    @NonNull
    public final MaterialCardView cardThree;
    @NonNull
    public final MaterialCardView cardTwo;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final AppCompatImageView iconTwo;
    /**
     * This is the only editable view here. The binding only stores it and never reads or validates
     * its text.
     */
    @NonNull
    public final EditText inputField;
    @NonNull
    public final ConstraintLayout layoutOne;
    @NonNull
    public final ConstraintLayout layoutTwo;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ScrollView scrollView;
    /**
     * toolbar is a nested ProgressBinding, so its views are reached through that object.
     */
    @NonNull
    public final ProgressBinding toolbar;
    @NonNull
    public final AppCompatTextView textEight;
    @NonNull
    public final AppCompatTextView textEleven;
    @NonNull
    public final AppCompatTextView textFifteen;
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
     * The text parameters run from one to fifteen, while the fields are declared alphabetically.
     * All fifteen share a type, so a misplaced argument still compiles and shows text in the wrong
     * view.
     */
    public FragmentOpenedDepositReplenishBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionButton, @NonNull ConstraintLayout layoutOne, @NonNull ConstraintLayout layoutTwo, @NonNull EditText inputField, @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo, @NonNull AppCompatImageView iconThree, @NonNull ShapeableImageView avatar, @NonNull LinearLayout container, @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardTwo, @NonNull MaterialCardView cardThree, @NonNull ProgressBinding toolbar, @NonNull ScrollView scrollView, @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textFive, @NonNull AppCompatTextView textSix, @NonNull AppCompatTextView textSeven, @NonNull AppCompatTextView textEight, @NonNull AppCompatTextView textNine, @NonNull AppCompatTextView textTen, @NonNull AppCompatTextView textEleven, @NonNull AppCompatTextView textTwelve, @NonNull AppCompatTextView textThirteen, @NonNull AppCompatTextView textFourteen, @NonNull AppCompatTextView textFifteen) {
        // No null checks are made here. The @NonNull annotations only state the contract for tools
        // and callers.
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.inputField = inputField;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.avatar = avatar;
        this.container = container;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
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
        this.textFifteen = textFifteen;
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.mcvReplenishCardBlock = ViewBindings.findChildViewById(rootView, R.id.mcvReplenishCardBlock);
        this.clOpenNewCard = ViewBindings.findChildViewById(rootView, R.id.clOpenNewCard);
        this.clCardInfo = ViewBindings.findChildViewById(rootView, R.id.clCardInfo);
        this.ivCard = ViewBindings.findChildViewById(rootView, R.id.ivCard);
        this.tvCardName = ViewBindings.findChildViewById(rootView, R.id.tvCardName);
        this.tvCardBalance = ViewBindings.findChildViewById(rootView, R.id.tvCardBalance);
        this.tvOpenNewCard = ViewBindings.findChildViewById(rootView, R.id.tvOpenNewCard);
        this.btnDepositReplenish = ViewBindings.findChildViewById(rootView, R.id.btnDepositReplenish);
        this.mcvError = ViewBindings.findChildViewById(rootView, R.id.mcvError);
        this.tvErrorAmount = ViewBindings.findChildViewById(rootView, R.id.tvErrorAmount);
        this.tvScreenTitle = ViewBindings.findChildViewById(rootView, R.id.tvScreenTitle);
        this.tvComment = ViewBindings.findChildViewById(rootView, R.id.tvComment);
        this.tvReplenishInfo = ViewBindings.findChildViewById(rootView, R.id.tvReplenishInfo);
        this.tvReplenishDocInfo = ViewBindings.findChildViewById(rootView, R.id.tvReplenishDocInfo);
        this.ivTitleBackground = ViewBindings.findChildViewById(rootView, R.id.ivTitleBackground);
        this.mcvButtonBlock = ViewBindings.findChildViewById(rootView, R.id.mcvButtonBlock);
        this.ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
        this.llComment = ViewBindings.findChildViewById(rootView, R.id.llComment);
        this.etAmount = ViewBindings.findChildViewById(rootView, R.id.etAmount);
        this.tvCurrencySymbol = ViewBindings.findChildViewById(rootView, R.id.tvCurrencySymbol);
        this.tvEquivalent = ViewBindings.findChildViewById(rootView, R.id.tvEquivalent);
    }

    /**
     * Returns the ConstraintLayout passed first, not layoutOne or layoutTwo.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
