/*
 * View binding for a transaction details screen. The constructor stores the views passed in. It
 * then looks up two progress includes and two title texts under the root by id, binding the
 * includes through ProgressBinding.bind. getRoot returns the root ConstraintLayout. Whether the
 * four looked-up fields hold a view depends on which ids the inflated layout contains.
 */
package com.bank;

import androidx.viewbinding.ViewBindings;
import com.rebbix.telviro.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TransactionDetailsBinding implements ViewBinding {
    /**
     * The fields from here down to progress are supplied directly by the constructor caller. None
     * of them is looked up.
     */
    @NonNull
    public final AppCompatImageView ivTransactionLogo;
    @NonNull
    public final AppCompatImageView ivMaskedBalance;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivUnSuccess;
    @NonNull
    public final AppCompatImageView ivInstallment;
    @NonNull
    public final AppCompatImageView ivCardBackground;
    @NonNull
    public final LinearLayout llCardOrAccountInfoBlock;
    @NonNull
    public final LinearLayout llButtonSupport;
    @NonNull
    public final LinearLayout llButtonRePay;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final LinearLayout llCashbackInfo;
    @NonNull
    public final LinearLayout llButtonStartInstallment;
    @NonNull
    public final LinearLayout llButtonSendReceipt;
    @NonNull
    public final AppCompatTextView tvSupport;
    @NonNull
    public final AppCompatTextView tvTransactionDate;
    @NonNull
    public final AppCompatTextView tvRePay;
    @NonNull
    public final AppCompatTextView tvCashbackAmount;
    @NonNull
    public final AppCompatTextView tvTransactionInfoTitle;
    @NonNull
    public final AppCompatTextView tvTransactionAmount;
    @NonNull
    public final AppCompatTextView tvAccountBalanceTitle;
    @NonNull
    public final AppCompatTextView tvStartInstallment;
    @NonNull
    public final AppCompatTextView tvSendReceipt;
    @NonNull
    public final AppCompatTextView tvTransactionCategory;
    @NonNull
    public final AppCompatTextView tvTransactionFee;
    @NonNull
    public final AppCompatTextView tvCardTitle;
    @NonNull
    public final AppCompatTextView tvTransactionDetails;
    @NonNull
    public final AppCompatTextView tvCardBalance;
    /**
     * The first constructor argument. It is both what getRoot returns and the parent searched by
     * the id lookups.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Passed in already bound, unlike layoutProgress and progressLayout, which are built inside
     * the constructor.
     */
    @NonNull
    public final ProgressBinding progress;

    /**
     * Built by binding a child found by id under the root. When the layout has no such id, bind
     * receives null.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    /**
     * Built the same way as layoutProgress from its own id, so the two are independent lookups.
     */
    @NonNull
    public final ProgressBinding progressLayout;

    /**
     * Looked up by id under the root, and null when the layout has no view with that id.
     */
    @NonNull
    public final AppCompatTextView tvTransactionTitle;

    /**
     * Same lookup as tvTransactionTitle, with the same null result when the id is absent.
     */
    @NonNull
    public final AppCompatTextView tvTransactionSubTitle;

    /**
     * After the root, parameters follow alphabetical name order rather than field declaration
     * order. Many share a type: six image views, seven LinearLayouts and fourteen text views. Only
     * their position at the call site matches each one to its field, so a swap compiles but binds
     * the wrong view.
     */
    public TransactionDetailsBinding(
            @NonNull ConstraintLayout constraintLayout2,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivCardBackground,
            @NonNull AppCompatImageView ivInstallment,
            @NonNull AppCompatImageView ivMaskedBalance,
            @NonNull AppCompatImageView ivTransactionLogo,
            @NonNull AppCompatImageView ivUnSuccess, @NonNull LinearLayout llButtonRePay, @NonNull LinearLayout llButtonSendReceipt,
            @NonNull LinearLayout llButtonStartInstallment, @NonNull LinearLayout llButtonSupport, @NonNull LinearLayout llCardOrAccountInfoBlock,
            @NonNull LinearLayout llCashbackInfo,
            @NonNull LinearLayout llContainer,
            @NonNull ProgressBinding progress,
            @NonNull AppCompatTextView tvAccountBalanceTitle,
            @NonNull AppCompatTextView tvCardBalance,
            @NonNull AppCompatTextView tvCardTitle,
            @NonNull AppCompatTextView tvCashbackAmount,
            @NonNull AppCompatTextView tvRePay,
            @NonNull AppCompatTextView tvSendReceipt,
            @NonNull AppCompatTextView tvStartInstallment,
            @NonNull AppCompatTextView tvSupport,
            @NonNull AppCompatTextView tvTransactionAmount,
            @NonNull AppCompatTextView tvTransactionCategory,
            @NonNull AppCompatTextView tvTransactionDate,
            @NonNull AppCompatTextView tvTransactionDetails,
            @NonNull AppCompatTextView tvTransactionFee,
            @NonNull AppCompatTextView tvTransactionInfoTitle) {
        // The root is assigned first. The lookups at the end search only its descendants.
        this.rootLayout = constraintLayout2;
        this.ivBack = ivBack;
        this.ivCardBackground = ivCardBackground;
        this.ivInstallment = ivInstallment;
        this.ivMaskedBalance = ivMaskedBalance;
        this.ivTransactionLogo = ivTransactionLogo;
        this.ivUnSuccess = ivUnSuccess;
        this.llButtonRePay = llButtonRePay;
        this.llButtonSendReceipt = llButtonSendReceipt;
        this.llButtonStartInstallment = llButtonStartInstallment;
        this.llButtonSupport = llButtonSupport;
        this.llCardOrAccountInfoBlock = llCardOrAccountInfoBlock;
        this.llCashbackInfo = llCashbackInfo;
        this.llContainer = llContainer;
        this.progress = progress;
        this.tvAccountBalanceTitle = tvAccountBalanceTitle;
        this.tvCardBalance = tvCardBalance;
        this.tvCardTitle = tvCardTitle;
        this.tvCashbackAmount = tvCashbackAmount;
        this.tvRePay = tvRePay;
        this.tvSendReceipt = tvSendReceipt;
        this.tvStartInstallment = tvStartInstallment;
        this.tvSupport = tvSupport;
        this.tvTransactionAmount = tvTransactionAmount;
        this.tvTransactionCategory = tvTransactionCategory;
        this.tvTransactionDate = tvTransactionDate;
        this.tvTransactionDetails = tvTransactionDetails;
        this.tvTransactionFee = tvTransactionFee;
        this.tvTransactionInfoTitle = tvTransactionInfoTitle;
        // Both progress bindings come from children of constraintLayout2. Their ids must belong to
        // descendants of the root.
        this.layoutProgress = ProgressBinding.bind(ViewBindings.findChildViewById(constraintLayout2, R.id.layoutProgress));
        this.progressLayout = ProgressBinding.bind(ViewBindings.findChildViewById(constraintLayout2, R.id.progressLayout));
        // The generic lookup casts to AppCompatTextView at the assignment. A different view type
        // under this id throws ClassCastException.
        this.tvTransactionTitle = ViewBindings.findChildViewById(constraintLayout2, R.id.tvTransactionTitle);
        this.tvTransactionSubTitle = ViewBindings.findChildViewById(constraintLayout2, R.id.tvTransactionSubTitle);
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root ConstraintLayout, not llContainer or any progress view.
        return this.rootLayout;
    }
}
