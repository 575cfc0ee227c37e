/*
 * Inflates R.layout.fragment_signature_document, or wraps an already inflated copy, and resolves
 * two of its child views into public final fields. Both inflate overloads end in bind, which
 * throws NullPointerException naming the first view it cannot find, so every instance holds both
 * views.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_signature_document: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentSignatureDocumentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clSign;

    @NonNull
    public final MaterialButton btnScrollDown;

    /**
     * Private; only bind calls it, after both lookups succeed.
     */
    private FragmentSignatureDocumentBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clSign,
            @NonNull MaterialButton btnScrollDown) {
        this.rootView = rootView;
        this.clSign = clSign;
        this.btnScrollDown = btnScrollDown;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignatureDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null. The layout is inflated unattached and
     * added by hand, so bind gets the layout root rather than parent.
     */
    @NonNull
    public static FragmentSignatureDocumentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_signature_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, or the cast throws ClassCastException. clSign is looked up
     * first, so if both views are absent the message names clSign.
     */
    @NonNull
    public static FragmentSignatureDocumentBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.clSign;
            ConstraintLayout clSign = ViewBindings.findChildViewById(rootView, id);
            if (clSign == null) {
                break missingId;
            }

            id = R.id.btnScrollDown;
            MaterialButton btnScrollDown = ViewBindings.findChildViewById(rootView, id);
            if (btnScrollDown == null) {
                break missingId;
            }

            return new FragmentSignatureDocumentBinding((LinearLayout) rootView, clSign, btnScrollDown);
        }
        // Converts id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
