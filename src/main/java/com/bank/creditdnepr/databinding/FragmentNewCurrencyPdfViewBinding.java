/*
 * Turns an inflated view tree into typed view references for a PDF screen. inflate builds the tree
 * from the layout and hands its root to bind. bind looks up seven required children by id, in a
 * fixed order, and passes them to the private constructor. The constructor then looks up three
 * more views itself. The required lookups stop at the first absent view and report its resource
 * name in a NullPointerException; after that, getRoot returns the same tree that bind received.
 */
package com.bank.creditdnepr.databinding;

import com.bank.ProgressBinding;
import com.bank.creditdnepr.ui_new_design.pdf.PdfView;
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
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_new_currency_pdf_view: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentNewCurrencyPdfViewBinding implements ViewBinding {
    /**
     * bind casts the view it is given to LinearLayout, so the layout's top view must be one or
     * bind throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PdfView pdfViewPassportProduct;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivShareLogo;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * includeProgress, layoutProgress and ivSupportLogo are filled by the constructor's own
     * lookups, so bind neither checks nor reports these three ids.
     */
    @NonNull
    public final ProgressBinding includeProgress;

    @NonNull
    public final ProgressBinding layoutProgress;

    @NonNull
    public final AppCompatImageView ivSupportLogo;

    @NonNull
    public final ConstraintLayout clToolBar;

    /**
     * Private, and bind is its only caller; bind passes only views it has already found non-null.
     */
    private FragmentNewCurrencyPdfViewBinding(@NonNull LinearLayout rootView,
            @NonNull PdfView pdfViewPassportProduct,
            @NonNull MaterialButton btnContinue,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivShareLogo,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatTextView tvTitle,
            @NonNull ConstraintLayout clToolBar) {
        this.rootView = rootView;
        this.pdfViewPassportProduct = pdfViewPassportProduct;
        this.btnContinue = btnContinue;
        this.ivBack = ivBack;
        this.ivShareLogo = ivShareLogo;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.clToolBar = clToolBar;
        // These lookups search the same rootView after the required fields are set, and their
        // results go to ProgressBinding.bind and the field as returned, outside bind's missing-id
        // check.
        this.includeProgress = ProgressBinding.bind(ViewBindings.findChildViewById(rootView, R.id.includeProgress));
        this.layoutProgress = ProgressBinding.bind(ViewBindings.findChildViewById(rootView, R.id.layoutProgress));
        this.ivSupportLogo = ViewBindings.findChildViewById(rootView, R.id.ivSupportLogo);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewCurrencyPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because parent.addView is then called on it.
     */
    @NonNull
    public static FragmentNewCurrencyPdfViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding by hand afterwards means bind gets the layout's
        // own top view rather than parent, while a given parent still supplies layout params for
        // that view.
        View root = inflater.inflate(R.layout.fragment_new_currency_pdf_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewCurrencyPdfViewBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.pdfViewPassportProduct;
            // findChildViewById searches rootView's children, not rootView itself, and its generic
            // result is cast on assignment, so a view with this id but another class throws
            // ClassCastException instead of breaking.
            PdfView pdfViewPassportProduct = ViewBindings.findChildViewById(rootView, id);
            if (pdfViewPassportProduct == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivShareLogo;
            AppCompatImageView ivShareLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivShareLogo == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            return new FragmentNewCurrencyPdfViewBinding((LinearLayout) rootView, pdfViewPassportProduct, btnContinue, ivBack, ivShareLogo, tvDescription, tvTitle, clToolBar);
        }
        // Reached only through a break: if btnContinue and tvTitle are both absent, id holds
        // R.id.btnContinue, and only that name, in the form package:id/btnContinue, ends the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
