/*
 * Binds the calculated cash-credit result layout so that code holding the binding reaches its
 * buttons, text views, cards and included sub-layouts through typed fields. inflate creates the
 * view tree and passes its root to bind. bind requires fourteen views by id in a fixed order,
 * wraps the included cardInfo and progress views in their own bindings, and gives the results to
 * the constructor. The constructor also fills five more fields itself by searching under the root,
 * so bind never requires those ids. If a required view is absent, bind stops at it and throws a
 * NullPointerException carrying its resource name.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_calculated_cash_credit_result: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentCalculatedCashCreditResultBinding implements ViewBinding {
    /**
     * Root of the layout: bind casts the view it is given to ConstraintLayout, and getRoot returns
     * this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnConfirm;

    /**
     * Nested binding for the included card layout, built from the view with id cardInfo before any
     * later lookup in bind runs.
     */
    @NonNull
    public final CardInfoBinding cardInfo;

    @NonNull
    public final ConstraintLayout clCardBlock;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatImageView ivInfo;

    @NonNull
    public final ShapeableImageView ivTitleBackground;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final MaterialCardView mcvButtonBlock;

    /**
     * Nested binding for the included progress layout found under id progress.
     */
    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final AppCompatTextView tvCardTitle;

    @NonNull
    public final AppCompatTextView tvCashCreditAmount;

    @NonNull
    public final AppCompatTextView tvCashCreditAmountInfo;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    /**
     * This field and the next four are not constructor parameters: the constructor finds them
     * itself, so bind's required-view checks do not cover them.
     */
    @NonNull
    public final MaterialCardView mcvHeader;

    @NonNull
    public final AppCompatTextView tvHeaderTitle;

    @NonNull
    public final AppCompatTextView tvHeaderDescription;

    @NonNull
    public final LinearLayout llSections;

    @NonNull
    public final AppCompatTextView tvCardDescription;

    /**
     * Public, so code that already holds the views can build an instance without going through
     * bind. The argument order must match the call in bind; several parameters share a type, such
     * as the four AppCompatTextView ones, so swapping two would still compile and assign the wrong
     * views.
     */
    public FragmentCalculatedCashCreditResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnCancel,
            @NonNull MaterialButton btnConfirm,
            @NonNull CardInfoBinding cardInfo,
            @NonNull ConstraintLayout clCardBlock,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatImageView ivInfo,
            @NonNull ShapeableImageView ivTitleBackground,
            @NonNull LinearLayout llContainer,
            @NonNull MaterialCardView mcvButtonBlock,
            @NonNull ProgressBinding progress,
            @NonNull AppCompatTextView tvCardTitle,
            @NonNull AppCompatTextView tvCashCreditAmount,
            @NonNull AppCompatTextView tvCashCreditAmountInfo,
            @NonNull AppCompatTextView tvScreenTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.cardInfo = cardInfo;
        this.clCardBlock = clCardBlock;
        this.clToolBar = clToolBar;
        this.ivInfo = ivInfo;
        this.ivTitleBackground = ivTitleBackground;
        this.llContainer = llContainer;
        this.mcvButtonBlock = mcvButtonBlock;
        this.progress = progress;
        this.tvCardTitle = tvCardTitle;
        this.tvCashCreditAmount = tvCashCreditAmount;
        this.tvCashCreditAmountInfo = tvCashCreditAmountInfo;
        this.tvScreenTitle = tvScreenTitle;
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.mcvHeader = ViewBindings.findChildViewById(rootView, R.id.mcvHeader);
        this.tvHeaderTitle = ViewBindings.findChildViewById(rootView, R.id.tvHeaderTitle);
        this.tvHeaderDescription = ViewBindings.findChildViewById(rootView, R.id.tvHeaderDescription);
        this.llSections = ViewBindings.findChildViewById(rootView, R.id.llSections);
        this.tvCardDescription = ViewBindings.findChildViewById(rootView, R.id.tvCardDescription);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCalculatedCashCreditResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCalculatedCashCreditResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated layout root, while a non-null parent
        // still supplies layout params; true would make inflate return the parent, and bind would
        // be handed the parent.
        View root = inflater.inflate(R.layout.fragment_calculated_cash_credit_result, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true; the parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCalculatedCashCreditResultBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.btnCancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            // cardInfo is fetched as a plain View and only then wrapped, because its inner views
            // are reached through CardInfoBinding; wrapping comes right after the null check, so a
            // missing cardInfo view is never wrapped.
            id = R.id.cardInfo;
            View cardInfo = ViewBindings.findChildViewById(rootView, id);
            if (cardInfo == null) {
                break missingId;
            }
            CardInfoBinding binding_cardInfo = CardInfoBinding.bind(cardInfo);

            id = R.id.clCardBlock;
            ConstraintLayout clCardBlock = ViewBindings.findChildViewById(rootView, id);
            if (clCardBlock == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.ivInfo;
            AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }

            id = R.id.ivTitleBackground;
            ShapeableImageView ivTitleBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBackground == null) {
                break missingId;
            }

            id = R.id.llContainer;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.mcvButtonBlock;
            MaterialCardView mcvButtonBlock = ViewBindings.findChildViewById(rootView, id);
            if (mcvButtonBlock == null) {
                break missingId;
            }

            // Same pattern as cardInfo: the view is null-checked first, then wrapped by
            // ProgressBinding.bind.
            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            ProgressBinding binding_progress = ProgressBinding.bind(progress);

            id = R.id.tvCardTitle;
            AppCompatTextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCardTitle == null) {
                break missingId;
            }

            id = R.id.tvCashCreditAmount;
            AppCompatTextView tvCashCreditAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvCashCreditAmount == null) {
                break missingId;
            }

            id = R.id.tvCashCreditAmountInfo;
            AppCompatTextView tvCashCreditAmountInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCashCreditAmountInfo == null) {
                break missingId;
            }

            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups found a view. Casting rootView to
            // ConstraintLayout throws ClassCastException if bind was given a root of another type.
            return new FragmentCalculatedCashCreditResultBinding((ConstraintLayout) rootView, btnCancel, btnConfirm, binding_cardInfo, clCardBlock, clToolBar, ivInfo, ivTitleBackground, llContainer, mcvButtonBlock, binding_progress, tvCardTitle, tvCashCreditAmount, tvCashCreditAmountInfo, tvScreenTitle);
        }
        // Example: with btnCancel and btnConfirm present but cardInfo missing, the third break
        // leaves id equal to R.id.cardInfo, so the message names cardInfo and the later ids are
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
