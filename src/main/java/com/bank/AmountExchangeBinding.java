/*
 * Gives typed access to the views of the fragment_set_amount_exchange layout. inflate builds the
 * tree and passes its root to bind, which looks up each required view in a fixed order and then
 * calls the private constructor. The first absent id stops the lookups and is reported by name in
 * a NullPointerException, so one failure names one view. Two included layouts become nested
 * bindings: cardInfo is built in bind, while progress is found and built inside the constructor
 * from the same root. After construction the object only returns the references it holds.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_set_amount_exchange: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class AmountExchangeBinding implements ViewBinding {
    /**
     * The top of the inflated tree, returned by getRoot; bind casts it to a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Unlike the other fields, this one is not passed to the constructor; the constructor finds
     * the progress include under the root and wraps it itself.
     */
    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final AppCompatTextView amountField;

    @NonNull
    public final AppCompatTextView tvHint;

    @NonNull
    public final AppCompatEditText etAmount;

    @NonNull
    public final AppCompatTextView tvCurrencySymbol;

    @NonNull
    public final AppCompatTextView tvMathSymbol;

    @NonNull
    public final AppCompatImageView ivFlag;

    @NonNull
    public final MaterialCardView mcvErrorContainer;

    @NonNull
    public final AppCompatTextView tvExchangeInfo;

    @NonNull
    public final AppCompatImageView ivSenderCardBackground;

    @NonNull
    public final AppCompatTextView tvCardSenderName;

    @NonNull
    public final AppCompatTextView tvCardSenderBalance;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final AppCompatImageView ivTitleBackground;

    @NonNull
    public final AppCompatImageView ivCardBackground;

    @NonNull
    public final AppCompatTextView tvCardBalance;

    @NonNull
    public final AppCompatTextView tvMaskedNumber;

    @NonNull
    public final AppCompatTextView tvLimitsInfo;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final MaterialCardView mcvSenderCardBlock;

    @NonNull
    public final ConstraintLayout clChangeCurrency;

    @NonNull
    public final ConstraintLayout clEnterAmount;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final AppCompatTextView tvFee;

    @NonNull
    public final ConstraintLayout clToolBar;

    /**
     * Kept as a plain View, so callers get no type-specific methods from it; bind only needs it to
     * be present.
     */
    @NonNull
    public final View destination;

    /**
     * Binding of the included card info layout, built in bind from the view with id cardInfo.
     */
    @NonNull
    public final IncludeCardInfoBinding cardInfo;

    /**
     * Private, so instances come from bind with every argument already found; progress is not
     * among the parameters because the constructor finds it.
     */
    private AmountExchangeBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView amountField,
            @NonNull AppCompatTextView tvHint,
            @NonNull AppCompatEditText etAmount,
            @NonNull AppCompatTextView tvCurrencySymbol,
            @NonNull AppCompatTextView tvMathSymbol,
            @NonNull AppCompatImageView ivFlag,
            @NonNull MaterialCardView mcvErrorContainer,
            @NonNull AppCompatTextView tvExchangeInfo,
            @NonNull AppCompatImageView ivSenderCardBackground,
            @NonNull AppCompatTextView tvCardSenderName,
            @NonNull AppCompatTextView tvCardSenderBalance,
            @NonNull MaterialButton btnNext,
            @NonNull AppCompatImageView ivTitleBackground,
            @NonNull AppCompatImageView ivCardBackground,
            @NonNull AppCompatTextView tvCardBalance,
            @NonNull AppCompatTextView tvMaskedNumber,
            @NonNull AppCompatTextView tvLimitsInfo,
            @NonNull AppCompatImageView ivBack,
            @NonNull MaterialCardView mcvSenderCardBlock,
            @NonNull ConstraintLayout clChangeCurrency,
            @NonNull ConstraintLayout clEnterAmount,
            @NonNull AppCompatTextView tvScreenTitle,
            @NonNull AppCompatTextView tvFee,
            @NonNull ConstraintLayout clToolBar,
            @NonNull View destination,
            @NonNull IncludeCardInfoBinding cardInfo) {
        this.rootView = rootView;
        this.progress = ProgressBinding.bind(ViewBindings.findChildViewById(rootView, R.id.progress));
        this.amountField = amountField;
        this.tvHint = tvHint;
        this.etAmount = etAmount;
        this.tvCurrencySymbol = tvCurrencySymbol;
        this.tvMathSymbol = tvMathSymbol;
        this.ivFlag = ivFlag;
        this.mcvErrorContainer = mcvErrorContainer;
        this.tvExchangeInfo = tvExchangeInfo;
        this.ivSenderCardBackground = ivSenderCardBackground;
        this.tvCardSenderName = tvCardSenderName;
        this.tvCardSenderBalance = tvCardSenderBalance;
        this.btnNext = btnNext;
        this.ivTitleBackground = ivTitleBackground;
        this.ivCardBackground = ivCardBackground;
        this.tvCardBalance = tvCardBalance;
        this.tvMaskedNumber = tvMaskedNumber;
        this.tvLimitsInfo = tvLimitsInfo;
        this.ivBack = ivBack;
        this.mcvSenderCardBlock = mcvSenderCardBlock;
        this.clChangeCurrency = clChangeCurrency;
        this.clEnterAmount = clEnterAmount;
        this.tvScreenTitle = tvScreenTitle;
        this.tvFee = tvFee;
        this.clToolBar = clToolBar;
        this.destination = destination;
        this.cardInfo = cardInfo;
    }

    /**
     * The declared return type is LinearLayout, narrower than the View that ViewBinding asks for,
     * so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmountExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmountExchangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build layout parameters for the root; false
        // keeps the return value the root itself instead of the parent.
        View root = inflater.inflate(R.layout.fragment_set_amount_exchange, parent, false);
        // A true attachToParent requires a non-null parent, because the root is added to it here.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a view is missing from the layout, the exception is
        // thrown with the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static AmountExchangeBinding bind(@NonNull View rootView) {
        // Shared by every lookup below, so the failure path knows the last id that was tried.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Lookups run top to bottom in this order; if several ids are absent, only the first
            // one reached here is reported.
            id = R.id.amountField;
            AppCompatTextView amountField = ViewBindings.findChildViewById(rootView, id);
            if (amountField == null) {
                break missingId;
            }

            id = R.id.tvHint;
            AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            // findChildViewById is generic over the view type, so a view of another class under
            // this id compiles but fails at run time with ClassCastException at this assignment.
            id = R.id.etAmount;
            AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.tvCurrencySymbol;
            AppCompatTextView tvCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrencySymbol == null) {
                break missingId;
            }

            id = R.id.tvMathSymbol;
            AppCompatTextView tvMathSymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvMathSymbol == null) {
                break missingId;
            }

            id = R.id.ivFlag;
            AppCompatImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivFlag == null) {
                break missingId;
            }

            id = R.id.mcvErrorContainer;
            MaterialCardView mcvErrorContainer = ViewBindings.findChildViewById(rootView, id);
            if (mcvErrorContainer == null) {
                break missingId;
            }

            id = R.id.tvExchangeInfo;
            AppCompatTextView tvExchangeInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeInfo == null) {
                break missingId;
            }

            id = R.id.ivSenderCardBackground;
            AppCompatImageView ivSenderCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivSenderCardBackground == null) {
                break missingId;
            }

            id = R.id.tvCardSenderName;
            AppCompatTextView tvCardSenderName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardSenderName == null) {
                break missingId;
            }

            id = R.id.tvCardSenderBalance;
            AppCompatTextView tvCardSenderBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCardSenderBalance == null) {
                break missingId;
            }

            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.ivTitleBackground;
            AppCompatImageView ivTitleBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBackground == null) {
                break missingId;
            }

            id = R.id.ivCardBackground;
            AppCompatImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBackground == null) {
                break missingId;
            }

            id = R.id.tvCardBalance;
            AppCompatTextView tvCardBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCardBalance == null) {
                break missingId;
            }

            id = R.id.tvMaskedNumber;
            AppCompatTextView tvMaskedNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvMaskedNumber == null) {
                break missingId;
            }

            id = R.id.tvLimitsInfo;
            AppCompatTextView tvLimitsInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitsInfo == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.mcvSenderCardBlock;
            MaterialCardView mcvSenderCardBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvSenderCardBlock == null) {
                break missingId;
            }

            id = R.id.clChangeCurrency;
            ConstraintLayout clChangeCurrency = ViewBindings.findChildViewById(rootView, id);
            if (clChangeCurrency == null) {
                break missingId;
            }

            id = R.id.clEnterAmount;
            ConstraintLayout clEnterAmount = ViewBindings.findChildViewById(rootView, id);
            if (clEnterAmount == null) {
                break missingId;
            }

            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            id = R.id.tvFee;
            AppCompatTextView tvFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFee == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            // Found as a plain View, the same type as its field, so any view class with this id
            // passes.
            id = R.id.destination;
            View destination = ViewBindings.findChildViewById(rootView, id);
            if (destination == null) {
                break missingId;
            }

            // Only the include's root is found here; its inner views are bound by
            // IncludeCardInfoBinding below.
            id = R.id.cardInfo;
            View cardInfo = ViewBindings.findChildViewById(rootView, id);
            if (cardInfo == null) {
                break missingId;
            }
            // Built only after the include was found, so IncludeCardInfoBinding.bind never
            // receives null from this method.
            IncludeCardInfoBinding binding_cardInfo = IncludeCardInfoBinding.bind(cardInfo);

            // Several arguments share a type, so swapping two text views here would still compile
            // yet fill the wrong fields; keep this list in the constructor's parameter order.
            return new AmountExchangeBinding((LinearLayout) rootView, amountField, tvHint, etAmount, tvCurrencySymbol, tvMathSymbol, ivFlag, mcvErrorContainer, tvExchangeInfo, ivSenderCardBackground, tvCardSenderName, tvCardSenderBalance, btnNext, ivTitleBackground, ivCardBackground, tvCardBalance, tvMaskedNumber, tvLimitsInfo, ivBack, mcvSenderCardBlock, clChangeCurrency, clEnterAmount, tvScreenTitle, tvFee, clToolBar, destination, binding_cardInfo);
        }
        // Turns the numeric id into its resource name, of the form package:id/tvFee, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is returned; the exception carries the name of the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
