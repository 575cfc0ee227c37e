/*
 * Binds the change-PIN layout into an object with a copy-attributes label, card and button, a
 * nested ProgressBinding, a next button, and a plain View under pdfView. It has the same fields
 * and six-step lookup order as FragmentChangeLimitsBinding and differs only in the layout it
 * inflates. Callers either inflate through one of the overloads or pass an existing root to bind.
 * A missing id ends in a NullPointerException that names it.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_change_pin: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentChangePinBinding implements ViewBinding {
    /**
     * Private root. bind casts it to LinearLayout, so the layout's top-level view must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvCopyAttributesLabel;

    @NonNull
    public final MaterialCardView mcvCopyAttributes;

    @NonNull
    public final MaterialButton btnCopyAttributes;

    @NonNull
    public final ProgressBinding progressLayout;

    @NonNull
    public final MaterialButton btnNext;

    /**
     * Held as View, so any view class under this id passes binding.
     */
    @NonNull
    public final View pdfView;

    /**
     * Private; bind is its only caller and passes arguments only after checking each lookup for
     * null.
     */
    private FragmentChangePinBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvCopyAttributesLabel,
            @NonNull MaterialCardView mcvCopyAttributes,
            @NonNull MaterialButton btnCopyAttributes,
            @NonNull ProgressBinding progressLayout,
            @NonNull MaterialButton btnNext,
            @NonNull View pdfView) {
        this.rootView = rootView;
        this.tvCopyAttributesLabel = tvCopyAttributesLabel;
        this.mcvCopyAttributes = mcvCopyAttributes;
        this.btnCopyAttributes = btnCopyAttributes;
        this.progressLayout = progressLayout;
        this.btnNext = btnNext;
        this.pdfView = pdfView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangePinBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root has no layout params from a
        // container yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangePinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root instead of parent, and parent only
        // contributes layout params. The manual addView below requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_change_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangePinBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tvCopyAttributesLabel;
            AppCompatTextView tvCopyAttributesLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyAttributesLabel == null) {
                break missingId;
            }

            id = R.id.mcvCopyAttributes;
            MaterialCardView mcvCopyAttributes = ViewBindings.findChildViewById(rootView, id);
            if (mcvCopyAttributes == null) {
                break missingId;
            }

            id = R.id.btnCopyAttributes;
            MaterialButton btnCopyAttributes = ViewBindings.findChildViewById(rootView, id);
            if (btnCopyAttributes == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            // Wrapped as soon as it is found, so the instance stores the included layout's binding
            // rather than its root view.
            ProgressBinding binding_progressLayout = ProgressBinding.bind(progressLayout);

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

            return new FragmentChangePinBinding((LinearLayout) rootView, tvCopyAttributesLabel, mcvCopyAttributes, btnCopyAttributes, binding_progressLayout, btnNext, pdfView);
        }
        // Reached only by a break. If tvCopyAttributesLabel is absent, the first check breaks and
        // no later id is looked up, so only that id is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
