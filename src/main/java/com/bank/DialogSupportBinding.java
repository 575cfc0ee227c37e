/*
 * Gives typed access to the twelve child views of R.layout.dialog_support, whose root is a
 * ConstraintLayout. The inflate overloads create the view tree and pass its root to bind. bind
 * looks up each child id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. Only when every lookup succeeds does bind call the constructor, so a binding built
 * by bind never holds a null view. The constructor is public, so code that already holds these
 * views can also build a binding directly.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.dialog_support: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class DialogSupportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is set once in the constructor; through bind, each one is a view actually
     * found under the root.
     */
    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final MaterialCardView mcvMailSupport;

    @NonNull
    public final MaterialCardView mcvPhoneOtherCountrySupport;

    @NonNull
    public final MaterialCardView mcvPhoneSupport;

    @NonNull
    public final RecyclerView rvSupportMessengers;

    @NonNull
    public final AppCompatTextView tvMailDescription;

    @NonNull
    public final AppCompatTextView tvMailTitle;

    @NonNull
    public final AppCompatTextView tvPhoneDescription;

    @NonNull
    public final AppCompatTextView tvPhoneOtherCountryDescription;

    @NonNull
    public final AppCompatTextView tvPhoneOtherCountryTitle;

    @NonNull
    public final AppCompatTextView tvPhoneTitle;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    public DialogSupportBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivClose,
            @NonNull MaterialCardView mcvMailSupport,
            @NonNull MaterialCardView mcvPhoneOtherCountrySupport,
            @NonNull MaterialCardView mcvPhoneSupport,
            @NonNull RecyclerView rvSupportMessengers,
            @NonNull AppCompatTextView tvMailDescription,
            @NonNull AppCompatTextView tvMailTitle,
            @NonNull AppCompatTextView tvPhoneDescription,
            @NonNull AppCompatTextView tvPhoneOtherCountryDescription,
            @NonNull AppCompatTextView tvPhoneOtherCountryTitle,
            @NonNull AppCompatTextView tvPhoneTitle,
            @NonNull AppCompatTextView tvScreenTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.mcvMailSupport = mcvMailSupport;
        this.mcvPhoneOtherCountrySupport = mcvPhoneOtherCountrySupport;
        this.mcvPhoneSupport = mcvPhoneSupport;
        this.rvSupportMessengers = rvSupportMessengers;
        this.tvMailDescription = tvMailDescription;
        this.tvMailTitle = tvMailTitle;
        this.tvPhoneDescription = tvPhoneDescription;
        this.tvPhoneOtherCountryDescription = tvPhoneOtherCountryDescription;
        this.tvPhoneOtherCountryTitle = tvPhoneOtherCountryTitle;
        this.tvPhoneTitle = tvPhoneTitle;
        this.tvScreenTitle = tvScreenTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout passed to the constructor, typed as such so callers need no
        // cast.
        return rootView;
    }

    @NonNull
    public static DialogSupportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSupportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because inflate would otherwise return parent instead
        // of the layout's own root, and bind must receive that root; parent is used only for its
        // layout params, and attaching is done separately below.
        View root = inflater.inflate(R.layout.dialog_support, parent, false);
        if (attachToParent) {
            // A NullPointerException follows if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSupportBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its last value survives the break and can be
        // turned into a resource name below.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.ivClose;
            // findChildViewById searches the root's children and their subtrees, not the root
            // itself, and returns null for a root that is not a ViewGroup; a view found under this
            // id but of another class fails the assignment with ClassCastException.
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.mcvMailSupport;
            MaterialCardView mcvMailSupport = ViewBindings.findChildViewById(rootView, id);
            if (mcvMailSupport == null) {
                break missingId;
            }

            id = R.id.mcvPhoneOtherCountrySupport;
            MaterialCardView mcvPhoneOtherCountrySupport = ViewBindings.findChildViewById(rootView, id);
            if (mcvPhoneOtherCountrySupport == null) {
                break missingId;
            }

            id = R.id.mcvPhoneSupport;
            MaterialCardView mcvPhoneSupport = ViewBindings.findChildViewById(rootView, id);
            if (mcvPhoneSupport == null) {
                break missingId;
            }

            id = R.id.rvSupportMessengers;
            RecyclerView rvSupportMessengers = ViewBindings.findChildViewById(rootView, id);
            if (rvSupportMessengers == null) {
                break missingId;
            }

            id = R.id.tvMailDescription;
            AppCompatTextView tvMailDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvMailDescription == null) {
                break missingId;
            }

            id = R.id.tvMailTitle;
            AppCompatTextView tvMailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMailTitle == null) {
                break missingId;
            }

            id = R.id.tvPhoneDescription;
            AppCompatTextView tvPhoneDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneDescription == null) {
                break missingId;
            }

            id = R.id.tvPhoneOtherCountryDescription;
            AppCompatTextView tvPhoneOtherCountryDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneOtherCountryDescription == null) {
                break missingId;
            }

            id = R.id.tvPhoneOtherCountryTitle;
            AppCompatTextView tvPhoneOtherCountryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneOtherCountryTitle == null) {
                break missingId;
            }

            id = R.id.tvPhoneTitle;
            AppCompatTextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneTitle == null) {
                break missingId;
            }

            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            // Reached only when all twelve lookups found a view; the cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new DialogSupportBinding((ConstraintLayout) rootView, ivClose, mcvMailSupport, mcvPhoneOtherCountrySupport, mcvPhoneSupport, rvSupportMessengers, tvMailDescription, tvMailTitle, tvPhoneDescription, tvPhoneOtherCountryDescription, tvPhoneOtherCountryTitle, tvPhoneTitle, tvScreenTitle);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message names the view rather than a number; the lookup order decides which id is
        // reported, e.g. with both tvMailTitle and tvPhoneTitle absent the message names
        // tvMailTitle.
        String missingId = rootView.getResources().getResourceName(id);
        // On failure the exception is thrown and no partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
