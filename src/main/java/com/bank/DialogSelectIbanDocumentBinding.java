/*
 * Holds the LinearLayout inflated from dialog_select_iban_document and two views inside it, an
 * image view and a RecyclerView, found by id in bind. inflate builds the tree and passes it to
 * bind. bind throws naming the first id it cannot find, so a returned binding always has both
 * views.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.dialog_select_iban_document: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class DialogSelectIbanDocumentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final RecyclerView rvDocuments;

    private DialogSelectIbanDocumentBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivClose,
            @NonNull RecyclerView rvDocuments) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvDocuments = rvDocuments;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectIbanDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectIbanDocumentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, so bind gets the layout's own root. With attachToParent
        // true, parent must be non-null because the root is then added to it.
        View root = inflater.inflate(R.layout.dialog_select_iban_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectIbanDocumentBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Searched first, so if both ids are absent the message names ivClose.
            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rvDocuments;
            RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
            if (rvDocuments == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a LinearLayout.
            return new DialogSelectIbanDocumentBinding((LinearLayout) rootView, ivClose, rvDocuments);
        }
        // Resolves the failed id to its package:id/name form. For example, when only the list is
        // absent, the message ends in :id/rvDocuments.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
