/*
 * Binds the views of a document list screen that has decline and sign buttons into typed fields.
 * bind looks up every required id through requireView, wraps the progress frame in a
 * ProgressBinding and passes the views to the constructor, which stores most of them under two
 * names. getRoot returns the view that bind was called on.
 */
package com.bank;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

public final class PdfDocsListCreditCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialButton declineButton;
    @NonNull
    public final MaterialButton signButton;
    @NonNull
    public final ConstraintLayout toolbar;
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final AppCompatImageView supportLogo;
    @NonNull
    public final LinearLayout docsContainer;
    @NonNull
    public final ProgressBinding progressBinding;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatTextView titleText;

    // Names other callers read; each holds the same view as the constructor argument named in it.
    @NonNull
    public final MaterialButton btnDecline;

    @NonNull
    public final MaterialButton btnSign;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final LinearLayout llItemDoc;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvFormTitle;

    /**
     * Only supportLogo, progressBinding and root are stored under a single name.
     */
    public PdfDocsListCreditCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton declineButton,
            @NonNull MaterialButton signButton,
            @NonNull ConstraintLayout toolbar,
            @NonNull AppCompatImageView backIcon,
            @NonNull AppCompatImageView logoImage,
            @NonNull AppCompatImageView supportLogo,
            @NonNull LinearLayout docsContainer,
            @NonNull ProgressBinding progressBinding,
            @NonNull AppCompatTextView descriptionText,
            @NonNull AppCompatTextView titleText
    ) {
        this.root = rootView;
        this.declineButton = declineButton;
        this.signButton = signButton;
        this.toolbar = toolbar;
        this.backIcon = backIcon;
        this.logoImage = logoImage;
        this.supportLogo = supportLogo;
        this.docsContainer = docsContainer;
        this.progressBinding = progressBinding;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.btnDecline = declineButton;
        this.btnSign = signButton;
        this.clToolBar = toolbar;
        this.ivBack = backIcon;
        this.ivLogo = logoImage;
        this.llItemDoc = docsContainer;
        this.tvDescription = descriptionText;
        this.tvFormTitle = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Lookups run in a fixed order and stop at the first missing id, which requireView reports.
     * The root must be a ConstraintLayout because of the cast in the final constructor call.
     */
    @NonNull
    public static PdfDocsListCreditCardBinding bind(@NonNull View rootView) {
        int id = R.id.btnDecline;
        // A missing btnDecline throws before any later id is checked.
        MaterialButton declineButton = requireView(rootView, id);

        id = R.id.btnSign;
        MaterialButton signButton = requireView(rootView, id);

        id = R.id.clToolBar;
        ConstraintLayout toolbar = requireView(rootView, id);

        id = R.id.ivBack;
        AppCompatImageView backIcon = requireView(rootView, id);

        id = R.id.ivLogo;
        AppCompatImageView logoImage = requireView(rootView, id);

        id = R.id.ivSupportLogo;
        AppCompatImageView supportLogo = requireView(rootView, id);

        // The button container and the scroll view must exist, but neither is kept in a field.
        id = R.id.llButtonContainer;
        requireView(rootView, id);

        id = R.id.llDocsContainer;
        LinearLayout docsContainer = requireView(rootView, id);

        id = R.id.progress;
        FrameLayout progressLayout = requireView(rootView, id);
        // The progress frame is wrapped directly, with the same view in both constructor
        // arguments, rather than through ProgressBinding.bind.
        ProgressBinding progressBinding = new ProgressBinding(progressLayout, progressLayout);

        id = R.id.scrollView;
        requireView(rootView, id);

        id = R.id.tvDescription;
        AppCompatTextView descriptionText = requireView(rootView, id);

        // The tvTitle view is kept as titleText and as tvFormTitle, not under its own id name.
        id = R.id.tvTitle;
        AppCompatTextView titleText = requireView(rootView, id);

        // root is the view bind was given, so getRoot returns the caller's own view.
        return new PdfDocsListCreditCardBinding(
                (ConstraintLayout) rootView,
                declineButton,
                signButton,
                toolbar,
                backIcon,
                logoImage,
                supportLogo,
                docsContainer,
                progressBinding,
                descriptionText,
                titleText
        );
    }

    /**
     * Holds the null check that each lookup needs. T is inferred from the assignment, so a view of
     * the wrong class fails with ClassCastException at the caller. A missing view fails here with
     * NullPointerException naming the id's full resource name.
     */
    @NonNull
    private static <T extends View> T requireView(@NonNull View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id)
            );
        }
        return view;
    }
}
