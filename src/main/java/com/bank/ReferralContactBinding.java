/*
 * Ties the views of the referral contact row layout to typed fields so callers reach them without
 * id lookups. inflate builds the layout and passes its root to bind, which looks up each required
 * child by id in field order. bind either returns a binding that holds all eight children or
 * throws, naming the first id it could not find. A binding keeps only these final references, so
 * it is tied to the one view tree it was built from.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.referral_contact: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ReferralContactBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed through getRoot with the narrower
     * ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox cbSelectedContact;

    @NonNull
    public final ConstraintLayout clContactPhoto;

    @NonNull
    public final ConstraintLayout clInitials;

    @NonNull
    public final AppCompatImageView ivContactPhoto;

    @NonNull
    public final LinearLayout llContactContainer;

    @NonNull
    public final AppCompatTextView tvContactSubtitle;

    @NonNull
    public final AppCompatTextView tvContactTitle;

    @NonNull
    public final AppCompatTextView tvInitials;

    /**
     * Stores the views exactly as given and does no lookups or checks of its own; bind calls it
     * only after every lookup has succeeded, so each argument it passes is non-null.
     */
    public ReferralContactBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox cbSelectedContact,
            @NonNull ConstraintLayout clContactPhoto,
            @NonNull ConstraintLayout clInitials,
            @NonNull AppCompatImageView ivContactPhoto,
            @NonNull LinearLayout llContactContainer,
            @NonNull AppCompatTextView tvContactSubtitle,
            @NonNull AppCompatTextView tvContactTitle,
            @NonNull AppCompatTextView tvInitials) {
        this.rootView = rootView;
        this.cbSelectedContact = cbSelectedContact;
        this.clContactPhoto = clContactPhoto;
        this.clInitials = clInitials;
        this.ivContactPhoto = ivContactPhoto;
        this.llContactContainer = llContactContainer;
        this.tvContactSubtitle = tvContactSubtitle;
        this.tvContactTitle = tvContactTitle;
        this.tvInitials = tvInitials;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReferralContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReferralContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent and still return the layout's own root, which bind needs. With true it would
        // return the parent, so the root is added by hand below instead.
        View root = inflater.inflate(R.layout.referral_contact, parent, false);
        // If attachToParent is true and parent is null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReferralContactBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Lookups stop at the first miss. For example, if the checkbox and both photo layouts
            // are found but ivContactPhoto is not, the block breaks at the fourth check and the
            // message names ivContactPhoto.
            id = R.id.cbSelectedContact;
            AppCompatCheckBox cbSelectedContact = ViewBindings.findChildViewById(rootView, id);
            if (cbSelectedContact == null) {
                break missingId;
            }

            id = R.id.clContactPhoto;
            ConstraintLayout clContactPhoto = ViewBindings.findChildViewById(rootView, id);
            if (clContactPhoto == null) {
                break missingId;
            }

            id = R.id.clInitials;
            ConstraintLayout clInitials = ViewBindings.findChildViewById(rootView, id);
            if (clInitials == null) {
                break missingId;
            }

            id = R.id.ivContactPhoto;
            AppCompatImageView ivContactPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivContactPhoto == null) {
                break missingId;
            }

            id = R.id.llContactContainer;
            LinearLayout llContactContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContactContainer == null) {
                break missingId;
            }

            id = R.id.tvContactSubtitle;
            AppCompatTextView tvContactSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvContactSubtitle == null) {
                break missingId;
            }

            id = R.id.tvContactTitle;
            AppCompatTextView tvContactTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvContactTitle == null) {
                break missingId;
            }

            id = R.id.tvInitials;
            AppCompatTextView tvInitials = ViewBindings.findChildViewById(rootView, id);
            if (tvInitials == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ReferralContactBinding((ConstraintLayout) rootView, cbSelectedContact, clContactPhoto, clInitials, ivContactPhoto, llContactContainer, tvContactSubtitle, tvContactTitle, tvInitials);
        }
        // getResourceName returns the full package:type/entry name, so the message identifies the
        // exact id that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
