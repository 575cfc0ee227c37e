/*
 * Binds the pdf_preview layout to typed fields: inflate builds the view tree and hands it to bind,
 * which looks up each required child by id and either returns a binding holding all of them or
 * throws naming the first absent id. The constructor is private, so every instance comes from bind
 * with each field filled once.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.pdf_preview: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class PdfPreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, like renderListener, errorListener and pdfView, so whatever widget
     * class carries this id is accepted.
     */
    @NonNull
    public final View openDocument;

    @NonNull
    public final View renderListener;

    /**
     * The only child with a specific type: a view of another class under this id makes bind fail
     * with a ClassCastException, not with the missing-view exception.
     */
    @NonNull
    public final NestedScrollView scrollToTop;

    @NonNull
    public final View errorListener;

    @NonNull
    public final View pdfView;

    private PdfPreviewBinding(@NonNull LinearLayout rootView,
            @NonNull View openDocument,
            @NonNull View renderListener,
            @NonNull NestedScrollView scrollToTop,
            @NonNull View errorListener,
            @NonNull View pdfView) {
        this.rootView = rootView;
        this.openDocument = openDocument;
        this.renderListener = renderListener;
        this.scrollToTop = scrollToTop;
        this.errorListener = errorListener;
        this.pdfView = pdfView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Inflating with attach set would return the
        // parent rather than the layout root, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.pdf_preview, parent, false);
        if (attachToParent) {
            // Attaching happens here instead, so parent must be non-null whenever attachToParent
            // is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdfPreviewBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.openDocument;
            View openDocument = ViewBindings.findChildViewById(rootView, id);
            if (openDocument == null) {
                break missingId;
            }

            id = R.id.renderListener;
            View renderListener = ViewBindings.findChildViewById(rootView, id);
            if (renderListener == null) {
                break missingId;
            }

            id = R.id.scrollToTop;
            NestedScrollView scrollToTop = ViewBindings.findChildViewById(rootView, id);
            if (scrollToTop == null) {
                break missingId;
            }

            id = R.id.errorListener;
            View errorListener = ViewBindings.findChildViewById(rootView, id);
            if (errorListener == null) {
                break missingId;
            }

            id = R.id.pdfView;
            View pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            // The root is cast last, so a layout whose root is not a LinearLayout fails here only
            // after every child was found.
            return new PdfPreviewBinding((LinearLayout) rootView, openDocument, renderListener, scrollToTop, errorListener, pdfView);
        }
        // For example, if openDocument and renderListener are found but scrollToTop is not, id
        // still holds R.id.scrollToTop and the message ends with its full name, of the form
        // package:id/scrollToTop.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
