/*
 * Holds the views of a simple text screen: toolbar, back icon, logo, text container, title and
 * next button, all under one ConstraintLayout, plus four extra fields that give some of them a
 * second name.
 */
package com.bank;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * No bind method exists here, so code that builds this binding must find the views itself and pass
 * them in.
 */
public final class SimpleTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton btnNext;
    @NonNull
    public final ConstraintLayout clToolBar;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivLogo;
    /**
     * llContainer has no alias field.
     */
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The constructor only stores the views; it does not check that any of them are present.
     */
    // Names other callers read; each holds the same view as the constructor argument named in it.
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatImageView symbolImage;

    public SimpleTextBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnNext, @NonNull ConstraintLayout clToolBar, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivLogo, @NonNull LinearLayout llContainer, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.clToolBar = clToolBar;
        this.ivBack = ivBack;
        this.ivLogo = ivLogo;
        this.llContainer = llContainer;
        this.tvTitle = tvTitle;
        // Aliases: actionButton is btnNext, contentLayout is clToolBar, imageView is ivBack and
        // symbolImage is ivLogo; both names in each pair point at one object.
        this.actionButton = btnNext;
        this.contentLayout = clToolBar;
        this.imageView = ivBack;
        this.symbolImage = ivLogo;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root layout given to the constructor.
        return this.rootView;
    }
}
