/*
 * Holds the views of a screen with a toolbar, a check-box list, a progress area and a next button,
 * all found by ID under one ConstraintLayout root. The static bind looks up each child in a fixed
 * order and wraps the progress FrameLayout in its own ProgressBinding. It then either builds the
 * binding from every view it found or throws an exception naming the first ID it could not find.
 * getRoot hands back the view that was given to bind.
 */
package com.bank;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/**
 * Fields are final and set once by the constructor; bind is the only place in this class that
 * fills them from a real view tree.
 */
public final class CheckBoxListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton btnNext;
    @NonNull
    public final ConstraintLayout clToolBar;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final AppCompatImageView ivSupportLogo;
    @NonNull
    public final LinearLayout llProgressContainer;
    /**
     * A nested binding rather than a view; it is built around the FrameLayout found under
     * R.id.progress.
     */
    @NonNull
    public final ProgressBinding progress;
    @NonNull
    public final RecyclerView rvCheckBox;
    @NonNull
    public final AppCompatTextView tvDescription;
    @NonNull
    public final AppCompatTextView tvProgressTitle;
    @NonNull
    public final AppCompatTextView tvTitle;

    public CheckBoxListBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnNext, @NonNull ConstraintLayout clToolBar, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivSupportLogo, @NonNull LinearLayout llProgressContainer, @NonNull ProgressBinding progress, @NonNull RecyclerView rvCheckBox, @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvProgressTitle, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.clToolBar = clToolBar;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivSupportLogo = ivSupportLogo;
        this.llProgressContainer = llProgressContainer;
        this.progress = progress;
        this.rvCheckBox = rvCheckBox;
        this.tvDescription = tvDescription;
        this.tvProgressTitle = tvProgressTitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static CheckBoxListBinding bind(@NonNull View view) {
        // id always holds the ID being looked up, so when a lookup returns null the nesting falls
        // through to the throw with that ID still in place.
        int id = R.id.btnNext;
        MaterialButton btnNext = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnNext);
        if (btnNext != null) {
            id = R.id.clToolBar;
            ConstraintLayout clToolBar = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clToolBar);
            if (clToolBar != null) {
                id = R.id.ivBack;
                AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
                if (ivBack != null) {
                    // Unlike the other lookups, this ID comes from the ua.telviro.R class rather
                    // than com.rebbix.telviro.R.
                    id = ua.telviro.R.id.ivClose;
                    AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(view, ua.telviro.R.id.ivClose);
                    if (ivClose != null) {
                        id = R.id.ivSupportLogo;
                        AppCompatImageView ivSupportLogo = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivSupportLogo);
                        if (ivSupportLogo != null) {
                            id = R.id.llProgressContainer;
                            LinearLayout llProgressContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llProgressContainer);
                            if (llProgressContainer != null) {
                                id = R.id.progress;
                                View progressView = ViewBindings.findChildViewById(view, R.id.progress);
                                if (progressView != null) {
                                    // The progress child must be a FrameLayout, and it is passed
                                    // as both arguments of the ProgressBinding constructor.
                                    FrameLayout frameLayout = (FrameLayout) progressView;
                                    ProgressBinding progressBinding = new ProgressBinding(frameLayout, frameLayout);
                                    id = R.id.rvCheckBox;
                                    RecyclerView rvCheckBox = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvCheckBox);
                                    if (rvCheckBox != null) {
                                        id = R.id.tvDescription;
                                        AppCompatTextView tvDescription = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
                                        if (tvDescription != null) {
                                            id = R.id.tvProgressTitle;
                                            AppCompatTextView tvProgressTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvProgressTitle);
                                            if (tvProgressTitle != null) {
                                                id = R.id.tvTitle;
                                                AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                                if (tvTitle != null) {
                                                    // Reached only when all eleven lookups succeeded;
                                                    // the root view itself is cast to ConstraintLayout,
                                                    // so a root of another type throws
                                                    // ClassCastException here.
                                                    return new CheckBoxListBinding((ConstraintLayout) view, btnNext, clToolBar, ivBack, ivClose, ivSupportLogo, llProgressContainer, progressBinding, rvCheckBox, tvDescription, tvProgressTitle, tvTitle);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if btnNext and clToolBar are found but ivBack is missing, id was last set to
        // R.id.ivBack, and the message ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root ConstraintLayout stored at construction, which is the view that was
        // given to bind.
        return this.rootView;
    }
}
