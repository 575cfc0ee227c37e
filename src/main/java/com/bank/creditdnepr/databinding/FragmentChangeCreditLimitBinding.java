/*
 * Wraps one inflated copy of the credit-limit layout and gives typed access to its child views.
 * inflate builds the tree from R.layout.fragment_change_credit_limit and passes the root to bind,
 * which looks up eleven required views in order and throws a NullPointerException naming the first
 * that is absent. The private constructor only stores what bind found, so every public field comes
 * from a checked lookup, and getRoot returns the root LinearLayout.
 */
package com.bank.creditdnepr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_change_credit_limit: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentChangeCreditLimitBinding implements ViewBinding {
    /**
     * The view bind received, cast to LinearLayout; reachable only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvCurrentCardLimit;

    /**
     * Declared as FrameLayout; the view under R.id.progress must be one, or the assignment in bind
     * fails with ClassCastException.
     */
    @NonNull
    public final FrameLayout progress;

    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final AppCompatTextView tvIncreaseLimit;

    @NonNull
    public final AppCompatTextView tvReduceLimit;

    @NonNull
    public final AppCompatTextView tvHeaderCard;

    /**
     * The only ShapeableImageView here; the other images are AppCompatImageView, and the layout
     * must match each declared type.
     */
    @NonNull
    public final ShapeableImageView ivHeaderBackground;

    @NonNull
    public final AppCompatImageView ivIncreaseLimit;

    @NonNull
    public final AppCompatImageView ivReduceLimit;

    /**
     * Private: built only at the end of bind, with arguments in the same order as the fields;
     * several share a type, so a swapped pair would still compile.
     */
    private FragmentChangeCreditLimitBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView tvCurrentCardLimit,
            @NonNull FrameLayout progress,
            @NonNull LinearLayout llHeader,
            @NonNull AppCompatTextView tvScreenTitle,
            @NonNull AppCompatTextView tvIncreaseLimit,
            @NonNull AppCompatTextView tvReduceLimit,
            @NonNull AppCompatTextView tvHeaderCard,
            @NonNull ShapeableImageView ivHeaderBackground,
            @NonNull AppCompatImageView ivIncreaseLimit,
            @NonNull AppCompatImageView ivReduceLimit) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvCurrentCardLimit = tvCurrentCardLimit;
        this.progress = progress;
        this.llHeader = llHeader;
        this.tvScreenTitle = tvScreenTitle;
        this.tvIncreaseLimit = tvIncreaseLimit;
        this.tvReduceLimit = tvReduceLimit;
        this.tvHeaderCard = tvHeaderCard;
        this.ivHeaderBackground = ivHeaderBackground;
        this.ivIncreaseLimit = ivIncreaseLimit;
        this.ivReduceLimit = ivReduceLimit;
    }

    /**
     * Returns the root with its LinearLayout type, the covariant override of ViewBinding.getRoot.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, leaving the tree detached.
     */
    @NonNull
    public static FragmentChangeCreditLimitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangeCreditLimitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater never adds the view itself; parent only lets it
        // build layout parameters for the root.
        View root = inflater.inflate(R.layout.fragment_change_credit_limit, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids in field order, ivBack first and ivReduceLimit last; if ivBack and llHeader were
     * both absent, the message names ivBack.
     */
    @NonNull
    public static FragmentChangeCreditLimitBinding bind(@NonNull View rootView) {
        // Outside the labelled block so the failing id is still readable after the break.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvCurrentCardLimit;
            AppCompatTextView tvCurrentCardLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentCardLimit == null) {
                break missingId;
            }

            id = R.id.progress;
            FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.llHeader;
            LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            id = R.id.tvIncreaseLimit;
            AppCompatTextView tvIncreaseLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvIncreaseLimit == null) {
                break missingId;
            }

            id = R.id.tvReduceLimit;
            AppCompatTextView tvReduceLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvReduceLimit == null) {
                break missingId;
            }

            id = R.id.tvHeaderCard;
            AppCompatTextView tvHeaderCard = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderCard == null) {
                break missingId;
            }

            id = R.id.ivHeaderBackground;
            ShapeableImageView ivHeaderBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivHeaderBackground == null) {
                break missingId;
            }

            id = R.id.ivIncreaseLimit;
            AppCompatImageView ivIncreaseLimit = ViewBindings.findChildViewById(rootView, id);
            if (ivIncreaseLimit == null) {
                break missingId;
            }

            id = R.id.ivReduceLimit;
            AppCompatImageView ivReduceLimit = ViewBindings.findChildViewById(rootView, id);
            if (ivReduceLimit == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed; a root that is not a LinearLayout
            // fails the cast with ClassCastException.
            return new FragmentChangeCreditLimitBinding((LinearLayout) rootView, ivBack, tvCurrentCardLimit, progress, llHeader, tvScreenTitle, tvIncreaseLimit, tvReduceLimit, tvHeaderCard, ivHeaderBackground, ivIncreaseLimit, ivReduceLimit);
        }
        // The full resource name, in package:type/entry form, makes the message name the missing
        // view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers never hold a binding with an unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
