/*
 * Binds the views of the transaction_history layout: inflate builds the layout and hands its root
 * to bind, which looks up each required view under that root in a fixed order and passes them to
 * the private constructor. The object then exposes them as final fields, and getRoot returns the
 * root LinearLayout. The two progress includes are each wrapped in their own ProgressBinding,
 * while includeEmptyTransaction is bound inside the constructor itself. A layout lacking any id
 * that bind checks makes bind throw, naming the first such id.
 */
package com.bank;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.transaction_history: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class TransactionHistoryBinding implements ViewBinding {
    /**
     * The view that bind was given, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivCloseSearch;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatImageView ivClearSearch;

    @NonNull
    public final MaterialCardView cardSearch;

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final FrameLayout selectedContainer;

    @NonNull
    public final AppCompatImageView ivCountSelected;

    @NonNull
    public final ConstraintLayout clCountSelectedTag;

    @NonNull
    public final AppCompatTextView tvCountSelected;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final AppCompatEditText etInput;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivStatisticLogo;

    @NonNull
    public final SwipeRefreshLayout srLayout;

    @NonNull
    public final RecyclerView rvFilterTags;

    @NonNull
    public final RecyclerView rvTransactions;

    /**
     * A wrapper built by ProgressBinding.bind over the view found under R.id.progress, not that
     * view itself.
     */
    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final LinearLayout llHeader;

    /**
     * A second, separate ProgressBinding, over the view under R.id.layoutProgress; it and progress
     * share a type but wrap different views.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    @NonNull
    public final MaterialButton btnContinueAgreement;

    @NonNull
    public final MaterialButton btnSendRequisites;

    /**
     * Not a constructor parameter: the constructor fills it itself from the root.
     */
    @NonNull
    public final IncludeEmptyTransactionBinding includeEmptyTransaction;

    @NonNull
    public final AppCompatImageView ivClearSelectedTags;

    /**
     * Private, so instances come only from bind and, through it, inflate. The argument order must
     * match the call at the end of bind: several neighbours share a type (ivCloseSearch and
     * ivClearSearch, progress and layoutProgress), so a swap would still compile.
     */
    private TransactionHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivCloseSearch,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatImageView ivClearSearch,
            @NonNull MaterialCardView cardSearch,
            @NonNull AppCompatEditText etSearch,
            @NonNull FrameLayout selectedContainer,
            @NonNull AppCompatImageView ivCountSelected,
            @NonNull ConstraintLayout clCountSelectedTag,
            @NonNull AppCompatTextView tvCountSelected,
            @NonNull AppCompatTextView tvScreenTitle,
            @NonNull AppCompatEditText etInput,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivStatisticLogo,
            @NonNull SwipeRefreshLayout srLayout,
            @NonNull RecyclerView rvFilterTags,
            @NonNull RecyclerView rvTransactions,
            @NonNull ProgressBinding progress,
            @NonNull LinearLayout llHeader,
            @NonNull ProgressBinding layoutProgress,
            @NonNull MaterialButton btnContinueAgreement,
            @NonNull MaterialButton btnSendRequisites,
            @NonNull AppCompatImageView ivClearSelectedTags) {
        this.rootView = rootView;
        this.ivCloseSearch = ivCloseSearch;
        this.clToolBar = clToolBar;
        this.ivClearSearch = ivClearSearch;
        this.cardSearch = cardSearch;
        this.etSearch = etSearch;
        this.selectedContainer = selectedContainer;
        this.ivCountSelected = ivCountSelected;
        this.clCountSelectedTag = clCountSelectedTag;
        this.tvCountSelected = tvCountSelected;
        this.tvScreenTitle = tvScreenTitle;
        this.etInput = etInput;
        this.ivBack = ivBack;
        this.ivStatisticLogo = ivStatisticLogo;
        this.srLayout = srLayout;
        this.rvFilterTags = rvFilterTags;
        this.rvTransactions = rvTransactions;
        this.progress = progress;
        this.llHeader = llHeader;
        this.layoutProgress = layoutProgress;
        this.btnContinueAgreement = btnContinueAgreement;
        this.btnSendRequisites = btnSendRequisites;
        this.ivClearSelectedTags = ivClearSelectedTags;
        // Looked up among the root's children by R.id.includeEmptyTransaction here rather than in
        // bind, so this id is never one that bind's missing-view message names.
        this.includeEmptyTransaction = IncludeEmptyTransactionBinding.bind(ViewBindings.findChildViewById(rootView, R.id.includeEmptyTransaction));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no parent supplies layout params to the layout's root, and the
     * result is left unattached.
     */
    @NonNull
    public static TransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching is done by hand below so that bind receives
        // the layout's own root, not the parent that inflate would return if it attached.
        View root = inflater.inflate(R.layout.transaction_history, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionHistoryBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // findChildViewById searches the root's children and their subtrees, never the root
            // itself. The checks below run in a fixed order, so with both ivCloseSearch and
            // etSearch absent the message names ivCloseSearch, the first one checked.
            id = R.id.ivCloseSearch;
            AppCompatImageView ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseSearch == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.ivClearSearch;
            AppCompatImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivClearSearch == null) {
                break missingId;
            }

            id = R.id.cardSearch;
            MaterialCardView cardSearch = ViewBindings.findChildViewById(rootView, id);
            if (cardSearch == null) {
                break missingId;
            }

            id = R.id.etSearch;
            AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.selectedContainer;
            FrameLayout selectedContainer = ViewBindings.findChildViewById(rootView, id);
            if (selectedContainer == null) {
                break missingId;
            }

            id = R.id.ivCountSelected;
            AppCompatImageView ivCountSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivCountSelected == null) {
                break missingId;
            }

            id = R.id.clCountSelectedTag;
            ConstraintLayout clCountSelectedTag = ViewBindings.findChildViewById(rootView, id);
            if (clCountSelectedTag == null) {
                break missingId;
            }

            id = R.id.tvCountSelected;
            AppCompatTextView tvCountSelected = ViewBindings.findChildViewById(rootView, id);
            if (tvCountSelected == null) {
                break missingId;
            }

            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            id = R.id.etInput;
            AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivStatisticLogo;
            AppCompatImageView ivStatisticLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivStatisticLogo == null) {
                break missingId;
            }

            id = R.id.srLayout;
            SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
            if (srLayout == null) {
                break missingId;
            }

            id = R.id.rvFilterTags;
            RecyclerView rvFilterTags = ViewBindings.findChildViewById(rootView, id);
            if (rvFilterTags == null) {
                break missingId;
            }

            id = R.id.rvTransactions;
            RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
            if (rvTransactions == null) {
                break missingId;
            }

            id = R.id.progress;
            // Found as a plain View because it is an included layout; ProgressBinding.bind wraps
            // it once the null check passes.
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            // Built only after the null check, so ProgressBinding.bind is never handed a missing
            // view from here.
            ProgressBinding progress = ProgressBinding.bind(progressView);

            id = R.id.llHeader;
            LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.layoutProgress;
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            // The local name differs from the field so it does not clash with the View named
            // layoutProgress above; the constructor call passes this wrapper, not the view.
            ProgressBinding binding_layoutProgress = ProgressBinding.bind(layoutProgress);

            id = R.id.btnContinueAgreement;
            MaterialButton btnContinueAgreement = ViewBindings.findChildViewById(rootView, id);
            if (btnContinueAgreement == null) {
                break missingId;
            }

            id = R.id.btnSendRequisites;
            MaterialButton btnSendRequisites = ViewBindings.findChildViewById(rootView, id);
            if (btnSendRequisites == null) {
                break missingId;
            }

            id = R.id.ivClearSelectedTags;
            AppCompatImageView ivClearSelectedTags = ViewBindings.findChildViewById(rootView, id);
            if (ivClearSelectedTags == null) {
                break missingId;
            }

            // Reached only when every required view was found. The cast assumes the layout's root
            // is a LinearLayout; any other root type throws ClassCastException here, after all
            // lookups passed.
            return new TransactionHistoryBinding((LinearLayout) rootView, ivCloseSearch, clToolBar, ivClearSearch, cardSearch, etSearch, selectedContainer, ivCountSelected, clCountSelectedTag, tvCountSelected, tvScreenTitle, etInput, ivBack, ivStatisticLogo, srLayout, rvFilterTags, rvTransactions, progress, llHeader, binding_layoutProgress, btnContinueAgreement, btnSendRequisites, ivClearSelectedTags);
        }
        // id still holds the failed lookup's id; getResourceName turns that number into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is an unchecked NullPointerException, so inflate and other callers pass it
        // straight up without declaring it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
