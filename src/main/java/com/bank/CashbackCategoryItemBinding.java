/*
 * Wraps one inflated cashback_category_item row, holding its two image views and four text views
 * so that callers can fill them directly. inflate inflates the row and passes the root to bind,
 * which checks the six ids in order and either returns the binding or throws an exception naming
 * the first id absent. The references are fixed at construction, and nothing else is kept.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.cashback_category_item: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class CashbackCategoryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatTextView tvHeader;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final AppCompatTextView tvAmount;

    @NonNull
    public final AppCompatImageView ivIcon;

    /**
     * The constructor is private, so instances come only from bind, which passes only non-null
     * lookups.
     */
    private CashbackCategoryItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivLogo,
            @NonNull AppCompatTextView tvHeader,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvSubtitle,
            @NonNull AppCompatTextView tvAmount,
            @NonNull AppCompatImageView ivIcon) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvHeader = tvHeader;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvAmount = tvAmount;
        this.ivIcon = ivIcon;
    }

    /**
     * Returns the view that bind was given, cast to LinearLayout there.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CashbackCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the row's layout_ attributes yield no LayoutParams; the two-argument
        // form with the target parent keeps them.
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies the layout params; the row is not attached, so the caller adds the root.
     */
    @NonNull
    public static CashbackCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static CashbackCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the row itself, so parent only shapes the LayoutParams; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.cashback_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CashbackCategoryItemBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Each lookup searches the descendants of rootView. A view found under the id but with
            // another class throws ClassCastException on assignment, not the missing-id error.
            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // All six lookups succeeded at this point; the root must itself be a LinearLayout, or
            // the cast throws.
            return new CashbackCategoryItemBinding((LinearLayout) rootView, ivLogo, tvHeader, tvTitle, tvSubtitle, tvAmount, ivIcon);
        }
        // id still holds the lookup that broke the block. If tvSubtitle is absent, for instance,
        // the message carries the full resource name of R.id.tvSubtitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
