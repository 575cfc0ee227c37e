/*
 * Holds nine typed references, among them a PdfView, a button, two icons, two text views, an inner
 * layout and a nested ProgressBinding. All are passed in and stored unchanged, and getRoot returns
 * the root ConstraintLayout.
 */
package com.bank;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bank.creditdnepr.ui_new_design.pdf.PdfView;
import com.google.android.material.button.MaterialButton;

public final class PdfBinding implements ViewBinding {
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final PdfView pdfView;
    /**
     * A nested binding rather than a View; its views are reached through its own fields.
     */
    @NonNull
    public final ProgressBinding toolbar;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Takes both ConstraintLayouts and the two text views by position, titleText before
     * subtitleText, so a swapped argument still compiles.
     */
    public PdfBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton button, @NonNull ConstraintLayout layout, @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo, @NonNull PdfView pdfView, @NonNull ProgressBinding toolbar, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
        this.root = root;
        this.button = button;
        this.layout = layout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.pdfView = pdfView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
