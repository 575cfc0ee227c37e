package com.bank;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding whose fields are all non-null. getRoot returns root.
 */
public final class FragmentGenerateQrBinding implements ViewBinding {
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final ProgressBinding toolbarBinding;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final AppCompatImageView iconFirst;
    @NonNull
    public final AppCompatImageView iconSecond;
    @NonNull
    public final CardBinding includedBinding;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout root;

    /**
     * The parameter order differs from the field order. The two image views and the two text views
     * share types, so a swap compiles silently.
     */
    public FragmentGenerateQrBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton generateButton,
            @NonNull CardBinding qrCardBinding,
            @NonNull ConstraintLayout mainContainer,
            @NonNull AppCompatImageView cashbackIcon,
            @NonNull AppCompatImageView referralIcon,
            @NonNull ShapeableImageView profileImage,
            @NonNull ProgressBinding toolbarProgressBinding,
            @NonNull AppCompatTextView titleTextView,
            @NonNull AppCompatTextView subtitleTextView
    ) {
        this.root = rootView;
        this.button = generateButton;
        this.includedBinding = qrCardBinding;
        this.container = mainContainer;
        // iconFirst holds the cashback icon and iconSecond holds the referral icon.
        this.iconFirst = cashbackIcon;
        this.iconSecond = referralIcon;
        this.avatarImage = profileImage;
        // The toolbar slot takes a ProgressBinding, not a toolbar-specific binding.
        this.toolbarBinding = toolbarProgressBinding;
        this.titleText = titleTextView;
        this.subtitleText = subtitleTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
