/*
 * Wraps the inflated IBAN recipient block, giving typed access to its name text and its more-info
 * image. inflate creates the views and hands them to bind. bind looks each id up once, in order,
 * and returns the binding, or throws a NullPointerException naming the first id it cannot find.
 */
package com.bank;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.include_recipient_iban_block (the IBAN recipient block of the sender screen): holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class IncludeRecipientIbanBlockBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView ibanNameText;

    @NonNull
    public final AppCompatImageView ivIbanMoreInfo;

    private IncludeRecipientIbanBlockBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView ibanNameText, @NonNull AppCompatImageView ivIbanMoreInfo) {
        this.rootView = rootView;
        this.ibanNameText = ibanNameText;
        this.ivIbanMoreInfo = ivIbanMoreInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeRecipientIbanBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeRecipientIbanBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind always receives the block's own root rather than the
        // parent. addView below attaches it when requested.
        View root = inflater.inflate(R.layout.include_recipient_iban_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeRecipientIbanBlockBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.ibanNameText;
            AppCompatTextView ibanNameText = ViewBindings.findChildViewById(rootView, id);
            if (ibanNameText == null) {
                break missingId;
            }

            id = R.id.ivIbanMoreInfo;
            AppCompatImageView ivIbanMoreInfo = ViewBindings.findChildViewById(rootView, id);
            // This check runs only after ibanNameText was found, so when both views are missing
            // the message names ibanNameText.
            if (ivIbanMoreInfo == null) {
                break missingId;
            }

            return new IncludeRecipientIbanBlockBinding((LinearLayout) rootView, ibanNameText, ivIbanMoreInfo);
        }
        // Example: a layout without ivIbanMoreInfo leaves id at R.id.ivIbanMoreInfo, and the
        // thrown message is "Missing required view with ID: " followed by that id's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
