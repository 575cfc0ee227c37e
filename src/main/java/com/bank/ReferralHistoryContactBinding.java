/*
 * Ties the views of the referral history row layout to typed fields for callers that fill a past
 * referral entry. inflate builds the layout and hands its root to bind. bind looks up eleven
 * children by id in field order and either returns a binding holding all of them or throws, naming
 * the first id not found. The constructor is private, so bind is the only way to get an instance.
 */
package com.bank;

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

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.referral_history_contact: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ReferralHistoryContactBinding implements ViewBinding {
    /**
     * Root of the inflated layout; getRoot returns it as a LinearLayout, and bind casts the given
     * root to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clContactPhoto;

    @NonNull
    public final ConstraintLayout clInitials;

    @NonNull
    public final AppCompatImageView ivContactPhoto;

    @NonNull
    public final AppCompatTextView tvInitials;

    @NonNull
    public final AppCompatTextView tvContactTitle;

    @NonNull
    public final AppCompatTextView tvContactSubtitle;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatTextView tvAmount;

    @NonNull
    public final AppCompatImageView ivBankAvatar;

    @NonNull
    public final AppCompatImageView ivInitialsBankAvatar;

    /**
     * Typed only as View, so callers get no widget-specific methods from it. The field shares its
     * name with the static inflate methods, which Java keeps apart because one is a field and the
     * others are methods.
     */
    @NonNull
    public final View inflate;

    /**
     * Private, so every binding comes from bind, after every argument has been found.
     */
    private ReferralHistoryContactBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clContactPhoto,
            @NonNull ConstraintLayout clInitials,
            @NonNull AppCompatImageView ivContactPhoto,
            @NonNull AppCompatTextView tvInitials,
            @NonNull AppCompatTextView tvContactTitle,
            @NonNull AppCompatTextView tvContactSubtitle,
            @NonNull AppCompatTextView tvDate,
            @NonNull AppCompatTextView tvAmount,
            @NonNull AppCompatImageView ivBankAvatar,
            @NonNull AppCompatImageView ivInitialsBankAvatar,
            @NonNull View inflate) {
        this.rootView = rootView;
        this.clContactPhoto = clContactPhoto;
        this.clInitials = clInitials;
        this.ivContactPhoto = ivContactPhoto;
        this.tvInitials = tvInitials;
        this.tvContactTitle = tvContactTitle;
        this.tvContactSubtitle = tvContactSubtitle;
        this.tvDate = tvDate;
        this.tvAmount = tvAmount;
        this.ivBankAvatar = ivBankAvatar;
        this.ivInitialsBankAvatar = ivInitialsBankAvatar;
        this.inflate = inflate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReferralHistoryContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached row with no parent, so the root has no layout params until the caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReferralHistoryContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent and
        // still returns the row's own root for bind; attachToRoot true would return parent
        // instead.
        View root = inflater.inflate(R.layout.referral_history_contact, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReferralHistoryContactBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Checks run in the constructor's argument order. For example, when the photo,
            // initials, title, subtitle and date views are found but tvAmount is not, the block
            // breaks at the eighth check and the message names tvAmount.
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

            id = R.id.tvInitials;
            AppCompatTextView tvInitials = ViewBindings.findChildViewById(rootView, id);
            if (tvInitials == null) {
                break missingId;
            }

            id = R.id.tvContactTitle;
            AppCompatTextView tvContactTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvContactTitle == null) {
                break missingId;
            }

            id = R.id.tvContactSubtitle;
            AppCompatTextView tvContactSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvContactSubtitle == null) {
                break missingId;
            }

            id = R.id.tvDate;
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.ivBankAvatar;
            AppCompatImageView ivBankAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivBankAvatar == null) {
                break missingId;
            }

            id = R.id.ivInitialsBankAvatar;
            AppCompatImageView ivInitialsBankAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivInitialsBankAvatar == null) {
                break missingId;
            }

            id = R.id.inflate;
            // Looked up as a plain View, so a view of any widget type with this id satisfies the
            // check.
            View inflate = ViewBindings.findChildViewById(rootView, id);
            if (inflate == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeeded; the cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new ReferralHistoryContactBinding((LinearLayout) rootView, clContactPhoto, clInitials, ivContactPhoto, tvInitials, tvContactTitle, tvContactSubtitle, tvDate, tvAmount, ivBankAvatar, ivInitialsBankAvatar, inflate);
        }
        // The full resource name of the last id tried is the one that failed, so the message
        // points at that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
