/*
 * Holds typed references to the views of a deposit screen layout rooted in a ConstraintLayout, so
 * callers use final fields instead of id searches. The constructor copies every argument into its
 * field and then finds seven more views by id under the root. Nothing is inflated here, and
 * getRoot returns the root the caller supplied.
 */
package com.bank;

import androidx.viewbinding.ViewBindings;
import com.rebbix.telviro.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class DepositBinding2 implements ViewBinding {
    /**
     * Root passed in; the seven id lookups search beneath this view, and getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnSubmit;

    /**
     * cbChecked1 and cbChecked2 are AppCompatCheckBox arguments, while the separate checkbox field
     * below is a MaterialCheckBox found by id.
     */
    @NonNull
    public final AppCompatCheckBox cbChecked1;

    @NonNull
    public final AppCompatCheckBox cbChecked2;

    /**
     * Kept apart from rootView; the id lookups below search from rootView, not from this
     * container.
     */
    @NonNull
    public final ConstraintLayout clContentContainer;

    @NonNull
    public final AppCompatTextView depDescription;

    @NonNull
    public final AppCompatTextView depSubtitle;

    @NonNull
    public final AppCompatTextView depTvCaptionAvl;

    @NonNull
    public final AppCompatTextView depTvCaptionStock;

    @NonNull
    public final AppCompatTextView depTvCount;

    @NonNull
    public final AppCompatTextView depTvPercent;

    @NonNull
    public final AppCompatTextView depTvStock;

    @NonNull
    public final AppCompatTextView depTvStockError;

    /**
     * Typed as plain EditText rather than an AppCompat widget, unlike the text views around it.
     */
    @NonNull
    public final EditText edtCount;

    @NonNull
    public final AppCompatImageView ivMinus;

    @NonNull
    public final AppCompatImageView ivPlus;

    @NonNull
    public final ShapeableImageView ivProduct;

    @NonNull
    public final MaterialCardView mcvCard1;

    @NonNull
    public final MaterialCardView mcvCard2;

    @NonNull
    public final MaterialCardView mcvCard3;

    @NonNull
    public final MaterialCardView mcvCard4;

    /**
     * A ProgressBinding object rather than a view, so the caller must build it first.
     */
    @NonNull
    public final ProgressBinding progressBlock;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatTextView tvDayOrder;

    @NonNull
    public final AppCompatTextView tvDescription1;

    @NonNull
    public final AppCompatTextView tvDescription2;

    @NonNull
    public final AppCompatTextView tvDescription3;

    @NonNull
    public final AppCompatTextView tvDescription4;

    @NonNull
    public final AppCompatTextView tvDescription5;

    @NonNull
    public final AppCompatTextView tvDescription6;

    @NonNull
    public final AppCompatTextView tvDescription7;

    /**
     * This field and the six after it, through btnNext, are filled by id lookup in the constructor
     * rather than from arguments.
     */
    @NonNull
    public final MaterialCheckBox checkbox;

    @NonNull
    public final AppCompatTextView depositAmountValue;

    @NonNull
    public final AppCompatTextView tvInterestRate;

    /**
     * tvDescription has its own id and field and is not one of tvDescription1 to tvDescription8,
     * which are all passed in.
     */
    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvPeriod;

    @NonNull
    public final AppCompatTextView tvEmail;

    @NonNull
    public final MaterialButton btnNext;

    /**
     * Declared after the looked-up fields but supplied as the last constructor argument.
     */
    @NonNull
    public final AppCompatTextView tvDescription8;

    /**
     * Many arguments share AppCompatTextView, so swapping two of them, such as tvDescription3 and
     * tvDescription4, compiles without error and binds each field to the wrong view.
     */
    public DepositBinding2(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSubmit,
            @NonNull AppCompatCheckBox cbChecked1, @NonNull AppCompatCheckBox cbChecked2,
            @NonNull ConstraintLayout clContentContainer,
            @NonNull AppCompatTextView depDescription, @NonNull AppCompatTextView depSubtitle,
            @NonNull AppCompatTextView depTvCaptionAvl,
            @NonNull AppCompatTextView depTvCaptionStock, @NonNull AppCompatTextView depTvCount,
            @NonNull AppCompatTextView depTvPercent, @NonNull AppCompatTextView depTvStock,
            @NonNull AppCompatTextView depTvStockError, @NonNull EditText edtCount,
            @NonNull AppCompatImageView ivMinus, @NonNull AppCompatImageView ivPlus,
            @NonNull ShapeableImageView ivProduct, @NonNull MaterialCardView mcvCard1,
            @NonNull MaterialCardView mcvCard2, @NonNull MaterialCardView mcvCard3,
            @NonNull MaterialCardView mcvCard4, @NonNull ProgressBinding progressBlock,
            @NonNull ScrollView scrollView, @NonNull AppCompatTextView tvDayOrder,
            @NonNull AppCompatTextView tvDescription1, @NonNull AppCompatTextView tvDescription2,
            @NonNull AppCompatTextView tvDescription3, @NonNull AppCompatTextView tvDescription4,
            @NonNull AppCompatTextView tvDescription5, @NonNull AppCompatTextView tvDescription6,
            @NonNull AppCompatTextView tvDescription7, @NonNull AppCompatTextView tvDescription8) {
        // All argument copies come first, and none is checked for null here.
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.cbChecked1 = cbChecked1;
        this.cbChecked2 = cbChecked2;
        this.clContentContainer = clContentContainer;
        this.depDescription = depDescription;
        this.depSubtitle = depSubtitle;
        this.depTvCaptionAvl = depTvCaptionAvl;
        this.depTvCaptionStock = depTvCaptionStock;
        this.depTvCount = depTvCount;
        this.depTvPercent = depTvPercent;
        this.depTvStock = depTvStock;
        this.depTvStockError = depTvStockError;
        this.edtCount = edtCount;
        this.ivMinus = ivMinus;
        this.ivPlus = ivPlus;
        this.ivProduct = ivProduct;
        this.mcvCard1 = mcvCard1;
        this.mcvCard2 = mcvCard2;
        this.mcvCard3 = mcvCard3;
        this.mcvCard4 = mcvCard4;
        this.progressBlock = progressBlock;
        this.scrollView = scrollView;
        this.tvDayOrder = tvDayOrder;
        this.tvDescription1 = tvDescription1;
        this.tvDescription2 = tvDescription2;
        this.tvDescription3 = tvDescription3;
        this.tvDescription4 = tvDescription4;
        this.tvDescription5 = tvDescription5;
        this.tvDescription6 = tvDescription6;
        this.tvDescription7 = tvDescription7;
        this.tvDescription8 = tvDescription8;
        // The lookups read the rootView parameter, not the field, so their placement after the
        // copies is not required. findChildViewById is generic in its result, so a view of another
        // class under that id raises ClassCastException at the assignment; checkbox needs a
        // MaterialCheckBox and btnNext a MaterialButton.
        this.checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
        this.depositAmountValue = ViewBindings.findChildViewById(rootView, R.id.depositAmountValue);
        this.tvInterestRate = ViewBindings.findChildViewById(rootView, R.id.tvInterestRate);
        this.tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
        this.tvPeriod = ViewBindings.findChildViewById(rootView, R.id.tvPeriod);
        this.tvEmail = ViewBindings.findChildViewById(rootView, R.id.tvEmail);
        this.btnNext = ViewBindings.findChildViewById(rootView, R.id.btnNext);
    }

    /**
     * Returns the constructor's rootView unchanged.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
