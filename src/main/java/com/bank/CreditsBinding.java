/*
 * Gives typed access to the views of R.layout.credits: a LinearLayout root, 12 views found by id,
 * and one included layout wrapped in its own FragmentSaveTemplateBinding. Both inflate overloads
 * end in bind. bind tries the ids in field order and either returns a fully filled instance or
 * throws for the first id it cannot find.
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
 * Binding for R.layout.credits: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class CreditsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as a nested binding rather than a view, built in bind from the view carrying id
     * progressContainer; its inner views are reached through it.
     */
    @NonNull
    public final FragmentSaveTemplateBinding progressContainer;

    @NonNull
    public final ConstraintLayout clIncreaseLimit;

    @NonNull
    public final ConstraintLayout clReduceLimit;

    @NonNull
    public final LinearLayout llCreditsEmptyState;

    @NonNull
    public final LinearLayout llCreditsList;

    @NonNull
    public final MaterialButton btnSend;

    @NonNull
    public final AppCompatTextView tvFee;

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final AppCompatTextView tvSearchResult;

    @NonNull
    public final AppCompatTextView tvEquivalent;

    @NonNull
    public final MaterialCardView mcvAction;

    @NonNull
    public final AppCompatImageView ivAction;

    @NonNull
    public final AppCompatTextView tvAction;

    /**
     * Only stores references. Two ConstraintLayouts, two LinearLayouts and four AppCompatTextViews
     * share types, so this parameter order must match the call in bind, or fields get the wrong
     * views without a compile error.
     */
    private CreditsBinding(@NonNull LinearLayout rootView,
            @NonNull FragmentSaveTemplateBinding progressContainer,
            @NonNull ConstraintLayout clIncreaseLimit,
            @NonNull ConstraintLayout clReduceLimit,
            @NonNull LinearLayout llCreditsEmptyState,
            @NonNull LinearLayout llCreditsList,
            @NonNull MaterialButton btnSend,
            @NonNull AppCompatTextView tvFee,
            @NonNull AppCompatEditText etSearch,
            @NonNull AppCompatTextView tvSearchResult,
            @NonNull AppCompatTextView tvEquivalent,
            @NonNull MaterialCardView mcvAction,
            @NonNull AppCompatImageView ivAction,
            @NonNull AppCompatTextView tvAction) {
        this.rootView = rootView;
        this.progressContainer = progressContainer;
        this.clIncreaseLimit = clIncreaseLimit;
        this.clReduceLimit = clReduceLimit;
        this.llCreditsEmptyState = llCreditsEmptyState;
        this.llCreditsList = llCreditsList;
        this.btnSend = btnSend;
        this.tvFee = tvFee;
        this.etSearch = etSearch;
        this.tvSearchResult = tvSearchResult;
        this.tvEquivalent = tvEquivalent;
        this.mcvAction = mcvAction;
        this.ivAction = ivAction;
        this.tvAction = tvAction;
    }

    /**
     * Returns the view given to bind, already cast to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the view detached; with no parent, LayoutParams for the layout root are not created.
     */
    @NonNull
    public static CreditsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreditsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so the result is the layout's root that bind expects
        // rather than parent; parent still shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.credits, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent fails here with NullPointerException before
            // bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreditsBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the throw after it can read the last id tried.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.progressContainer;
            // Looked up as plain View, since it is only handed to the nested binding and not
            // stored.
            View progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }
            // Runs before the remaining ids are checked, so anything the nested bind throws leaves
            // this method before clIncreaseLimit and the later ids are looked up.
            FragmentSaveTemplateBinding binding_progressContainer = FragmentSaveTemplateBinding.bind(progressContainer);

            id = R.id.clIncreaseLimit;
            ConstraintLayout clIncreaseLimit = ViewBindings.findChildViewById(rootView, id);
            if (clIncreaseLimit == null) {
                break missingId;
            }

            id = R.id.clReduceLimit;
            ConstraintLayout clReduceLimit = ViewBindings.findChildViewById(rootView, id);
            if (clReduceLimit == null) {
                break missingId;
            }

            id = R.id.llCreditsEmptyState;
            LinearLayout llCreditsEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (llCreditsEmptyState == null) {
                break missingId;
            }

            id = R.id.llCreditsList;
            LinearLayout llCreditsList = ViewBindings.findChildViewById(rootView, id);
            if (llCreditsList == null) {
                break missingId;
            }

            id = R.id.btnSend;
            MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.tvFee;
            AppCompatTextView tvFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFee == null) {
                // If tvFee and etSearch are both absent, id still holds R.id.tvFee when the block
                // is left, so only tvFee is named.
                break missingId;
            }

            id = R.id.etSearch;
            // A view with id etSearch that is not an AppCompatEditText fails this assignment with
            // ClassCastException instead of the missing-view message.
            AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.tvSearchResult;
            AppCompatTextView tvSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchResult == null) {
                break missingId;
            }

            id = R.id.tvEquivalent;
            AppCompatTextView tvEquivalent = ViewBindings.findChildViewById(rootView, id);
            if (tvEquivalent == null) {
                break missingId;
            }

            id = R.id.mcvAction;
            MaterialCardView mcvAction = ViewBindings.findChildViewById(rootView, id);
            if (mcvAction == null) {
                break missingId;
            }

            id = R.id.ivAction;
            AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
            if (ivAction == null) {
                break missingId;
            }

            id = R.id.tvAction;
            AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            // Reached only after all 13 lookups succeed; the LinearLayout cast of rootView is the
            // last check.
            return new CreditsBinding((LinearLayout) rootView, binding_progressContainer, clIncreaseLimit, clReduceLimit, llCreditsEmptyState, llCreditsList, btnSend, tvFee, etSearch, tvSearchResult, tvEquivalent, mcvAction, ivAction, tvAction);
        }
        // Converts the id to its package:type/entry resource name so the message shows which view
        // was absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views surface as NullPointerException, not as a resource exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
