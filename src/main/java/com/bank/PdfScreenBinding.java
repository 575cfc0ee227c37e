/*
 * Holds the views of a PDF screen: toolbar, back icon, title, PdfView, next button and progress
 * overlay. There is no bind here, so callers pass the seven main pieces to the constructor, which
 * then finds two more children under the root by ID.
 */
package com.bank;

import androidx.viewbinding.ViewBindings;
import com.rebbix.telviro.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bank.creditdnepr.ui_new_design.pdf.PdfView;
import com.google.android.material.button.MaterialButton;

public final class PdfScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton btnNext;
    @NonNull
    public final ConstraintLayout clToolBar;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final PdfView pdfView;
    @NonNull
    public final ProgressBinding progress;
    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final ProgressBinding layoutProgress;

    @NonNull
    public final MaterialButton btnContinueAgreement;

    public PdfScreenBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnNext, @NonNull ConstraintLayout clToolBar, @NonNull AppCompatImageView ivBack, @NonNull PdfView pdfView, @NonNull ProgressBinding progress, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.clToolBar = clToolBar;
        this.ivBack = ivBack;
        this.pdfView = pdfView;
        this.progress = progress;
        this.tvTitle = tvTitle;
        // Both lookups search the root given to the constructor; the layoutProgress result goes to
        // ProgressBinding.bind, while the button result is assigned directly.
        this.layoutProgress = ProgressBinding.bind(ViewBindings.findChildViewById(rootView, R.id.layoutProgress));
        // findChildViewById is generic, so the MaterialButton type here is inferred from the
        // field, and the cast is checked at this assignment.
        this.btnContinueAgreement = ViewBindings.findChildViewById(rootView, R.id.btnContinueAgreement);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
