/*
 * Holds typed references to views under a ConstraintLayout root and offers no bind or inflate
 * method of its own. The root and fourteen children are passed in, and the constructor finds two
 * more by id itself. getRoot returns the root.
 */
package com.bank;

import androidx.viewbinding.ViewBindings;
import com.rebbix.telviro.R;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class CreditLimitBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final AppCompatTextView captionText;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Passed in by the caller already bound, whereas layoutProgress is bound inside the
     * constructor.
     */
    @NonNull
    public final ProgressBinding headerPanel;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final AppCompatImageView leadingIcon;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialCardView secondaryCardView;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView trailingIcon;
    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final ProgressBinding layoutProgress;

    @NonNull
    public final MaterialButton btnConfirmCreditLimit;

    /**
     * Argument order differs from field order; for example, headerPanel comes tenth, between the
     * two cards and the text views. Callers must follow this parameter list.
     */
    public CreditLimitBinding(@NonNull final ConstraintLayout rootView, @NonNull final MaterialButton actionButton, @NonNull final ConstraintLayout contentLayout, @NonNull final EditText inputField, @NonNull final AppCompatImageView leadingIcon, @NonNull final ShapeableImageView avatarImage, @NonNull final AppCompatImageView trailingIcon, @NonNull final MaterialCardView cardView, @NonNull final MaterialCardView secondaryCardView, @NonNull final ProgressBinding headerPanel, @NonNull final AppCompatTextView titleText, @NonNull final AppCompatTextView subtitleText, @NonNull final AppCompatTextView captionText, @NonNull final AppCompatTextView labelText, @NonNull final AppCompatTextView valueText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.inputField = inputField;
        this.leadingIcon = leadingIcon;
        this.avatarImage = avatarImage;
        this.trailingIcon = trailingIcon;
        this.cardView = cardView;
        this.secondaryCardView = secondaryCardView;
        this.headerPanel = headerPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.labelText = labelText;
        this.valueText = valueText;
        // Searches rootView's descendants for R.id.layoutProgress and wraps the result with
        // ProgressBinding.bind, so whatever that bind throws surfaces from this constructor.
        this.layoutProgress = ProgressBinding.bind(ViewBindings.findChildViewById(rootView, R.id.layoutProgress));
        // Found by R.id.btnConfirmCreditLimit the same way. It is kept apart from actionButton,
        // which comes from the caller.
        this.btnConfirmCreditLimit = ViewBindings.findChildViewById(rootView, R.id.btnConfirmCreditLimit);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
