/*
 * Binds the fragment_product_passport layout, which holds a toolbar, a progress include, an
 * agreement switch, a next button and a view named pdfView. inflate inflates detached and then
 * calls bind. bind resolves five ids, wraps the progress child in a ProgressBinding, and builds
 * the object only when all five resolve; otherwise it throws naming the first missing id.
 */
package com.bank;

import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_product_passport: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentProductPassportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Uses the androidx.appcompat Toolbar class, so the layout must declare that class for the
     * cast in bind to succeed.
     */
    @NonNull
    public final Toolbar tbBack;

    /**
     * Nested binding over the progress include rather than the raw view.
     */
    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final SwitchCompat switchAgree;

    @NonNull
    public final MaterialButton btnNext;

    /**
     * Kept as a plain View; callers must cast it to reach anything beyond View methods.
     */
    @NonNull
    public final View pdfView;

    /**
     * Takes tbBack last, unlike the field order, and bind passes it in that last position.
     * Reordering parameters requires the same change at the call in bind.
     */
    private FragmentProductPassportBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBinding progress,
            @NonNull SwitchCompat switchAgree,
            @NonNull MaterialButton btnNext,
            @NonNull View pdfView,
            @NonNull Toolbar tbBack) {
        this.tbBack = tbBack;
        this.rootView = rootView;
        this.progress = progress;
        this.switchAgree = switchAgree;
        this.btnNext = btnNext;
        this.pdfView = pdfView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductPassportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws at addView; otherwise parent only supplies
     * layout params to the detached root.
     */
    @NonNull
    public static FragmentProductPassportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_product_passport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductPassportBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // The raw progress view is used only to build the nested binding and is not stored.
            ProgressBinding binding_progress = ProgressBinding.bind(progress);

            id = R.id.switchAgree;
            SwitchCompat switchAgree = ViewBindings.findChildViewById(rootView, id);
            if (switchAgree == null) {
                break missingId;
            }

            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.pdfView;
            View pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            // Looked up last, so when several ids are missing the error names an earlier one, such
            // as progress, before tbBack.
            id = R.id.tbBack;
            Toolbar tbBack = ViewBindings.findChildViewById(rootView, id);
            if (tbBack == null) {
                  break missingId;
            }

            // The root cast assumes fragment_product_passport's top view is a LinearLayout.
            return new FragmentProductPassportBinding((LinearLayout) rootView, binding_progress, switchAgree, btnNext, pdfView, tbBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
