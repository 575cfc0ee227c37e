/*
 * Wraps the auto-complete input layout, handing out thirteen views as final fields: images, a
 * content view, a progress container with its title, two buttons, an error text, two chips, the
 * input text, a card layout and an info card. Both inflate overloads end in bind, which looks the
 * ids up in a fixed order and throws on the first one absent. The private constructor is reached
 * only after every lookup has succeeded, so no field is ever null.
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
import com.google.android.material.chip.Chip;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.auto_complete_input: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class AutoCompleteInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivBackground;

    /**
     * Typed as plain View, so any view class carrying this id is accepted without a cast failure.
     */
    @NonNull
    public final View contentCard;

    @NonNull
    public final LinearLayout llProgressContainer;

    @NonNull
    public final AppCompatTextView tvProgressTitle;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final AppCompatTextView tvError;

    @NonNull
    public final Chip chipFirst;

    @NonNull
    public final Chip chipSecond;

    /**
     * Declared as AppCompatTextView, so the view with this id must be that class or a subclass of
     * it, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView actvInput;

    @NonNull
    public final AppCompatImageView ivCard;

    @NonNull
    public final MaterialButton btnConfirmCreditLimit;

    @NonNull
    public final ConstraintLayout clCard;

    @NonNull
    public final MaterialCardView mcvCardInfo;

    /**
     * Private: instances come only from bind, which has checked every argument first.
     */
    private AutoCompleteInputBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivBackground,
            @NonNull View contentCard,
            @NonNull LinearLayout llProgressContainer,
            @NonNull AppCompatTextView tvProgressTitle,
            @NonNull MaterialButton btnConfirm,
            @NonNull AppCompatTextView tvError,
            @NonNull Chip chipFirst,
            @NonNull Chip chipSecond,
            @NonNull AppCompatTextView actvInput,
            @NonNull AppCompatImageView ivCard,
            @NonNull MaterialButton btnConfirmCreditLimit,
            @NonNull ConstraintLayout clCard,
            @NonNull MaterialCardView mcvCardInfo) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.contentCard = contentCard;
        this.llProgressContainer = llProgressContainer;
        this.tvProgressTitle = tvProgressTitle;
        this.btnConfirm = btnConfirm;
        this.tvError = tvError;
        this.chipFirst = chipFirst;
        this.chipSecond = chipSecond;
        this.actvInput = actvInput;
        this.ivCard = ivCard;
        this.btnConfirmCreditLimit = btnConfirmCreditLimit;
        this.clCard = clCard;
        this.mcvCardInfo = mcvCardInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AutoCompleteInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AutoCompleteInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout parameters from parent
        // without adding it; when attachToParent is true, parent must be non-null for the addView
        // below.
        View root = inflater.inflate(R.layout.auto_complete_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AutoCompleteInputBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.ivBackground;
            // findChildViewById searches the root's children and their subtrees, not the root
            // itself, and returns the first match in child order; the result is cast to the
            // declared type, so a view with this id but another class throws ClassCastException.
            AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.contentCard;
            View contentCard = ViewBindings.findChildViewById(rootView, id);
            if (contentCard == null) {
                break missingId;
            }

            id = R.id.llProgressContainer;
            // A LinearLayout nested anywhere under the root matches here; the root itself is never
            // found by this search, even though it is also a LinearLayout.
            LinearLayout llProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (llProgressContainer == null) {
                break missingId;
            }

            id = R.id.tvProgressTitle;
            AppCompatTextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressTitle == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.tvError;
            AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.chipFirst;
            // The two chips are bound by separate ids; a layout that holds only chipFirst passes
            // this check and then fails at chipSecond, naming R.id.chipSecond.
            Chip chipFirst = ViewBindings.findChildViewById(rootView, id);
            if (chipFirst == null) {
                break missingId;
            }

            id = R.id.chipSecond;
            Chip chipSecond = ViewBindings.findChildViewById(rootView, id);
            if (chipSecond == null) {
                break missingId;
            }

            id = R.id.actvInput;
            AppCompatTextView actvInput = ViewBindings.findChildViewById(rootView, id);
            if (actvInput == null) {
                break missingId;
            }

            id = R.id.ivCard;
            AppCompatImageView ivCard = ViewBindings.findChildViewById(rootView, id);
            if (ivCard == null) {
                break missingId;
            }

            id = R.id.btnConfirmCreditLimit;
            // Example: when btnConfirmCreditLimit is absent, the ten views found before it are
            // dropped and the exception names R.id.btnConfirmCreditLimit; clCard and mcvCardInfo
            // are never looked up.
            MaterialButton btnConfirmCreditLimit = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmCreditLimit == null) {
                break missingId;
            }

            id = R.id.clCard;
            ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
            if (clCard == null) {
                break missingId;
            }

            id = R.id.mcvCardInfo;
            MaterialCardView mcvCardInfo = ViewBindings.findChildViewById(rootView, id);
            if (mcvCardInfo == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the cast needs the root to be a
            // LinearLayout, otherwise ClassCastException.
            return new AutoCompleteInputBinding((LinearLayout) rootView, ivBackground, contentCard, llProgressContainer, tvProgressTitle, btnConfirm, tvError, chipFirst, chipSecond, actvInput, ivCard, btnConfirmCreditLimit, clCard, mcvCardInfo);
        }
        // Only reached after a break; getResourceName turns the saved numeric id into its full
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
