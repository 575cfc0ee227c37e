/*
 * Wraps an inflated R.layout.fragment_information tree rooted in a LinearLayout and holds eight of
 * its descendants in final fields, so callers read fields instead of searching the tree each time.
 * Both inflate overloads create the tree and hand its root to bind. bind resolves the eight views
 * in a fixed order and calls the private constructor only after all are found, so every instance
 * is complete. A view that is not found ends in a NullPointerException that carries that view's
 * resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.bank.creditdnepr.view.DotIndicatorView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_information: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentInformationBinding implements ViewBinding {
    /**
     * Set by casting bind's argument, so it is the very view passed in; it stays private and is
     * reached through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clBackground;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final ViewPager2 vpItems;

    @NonNull
    public final DotIndicatorView dotIndicator;

    @NonNull
    public final ConstraintLayout clToolBar;

    /**
     * Private, so bind is the only caller. Arguments are positional and several share a type (two
     * AppCompatImageView, two AppCompatTextView), so a swapped pair in bind's call would still
     * compile and bind the wrong views.
     */
    private FragmentInformationBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clBackground,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvSubtitle,
            @NonNull AppCompatImageView ivLogo,
            @NonNull ViewPager2 vpItems,
            @NonNull DotIndicatorView dotIndicator,
            @NonNull ConstraintLayout clToolBar) {
        this.rootView = rootView;
        this.clBackground = clBackground;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.ivLogo = ivLogo;
        this.vpItems = vpItems;
        this.dotIndicator = dotIndicator;
        this.clToolBar = clToolBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching, so the root's layout_
     * attributes get no parent to build layout params from.
     */
    @NonNull
    public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only lets the inflater build layout params for the root.
        // attachToRoot stays false so the returned view is the layout's own root, not the parent.
        // Attaching is left to addView below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInformationBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Lookups run in this order, so when several views are absent the message names the
            // earliest one here. Each result is cast to its field type at assignment, so a view
            // with this id of another class throws ClassCastException instead of reaching the null
            // check.
            id = R.id.clBackground;
            ConstraintLayout clBackground = ViewBindings.findChildViewById(rootView, id);
            if (clBackground == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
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

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.vpItems;
            ViewPager2 vpItems = ViewBindings.findChildViewById(rootView, id);
            if (vpItems == null) {
                break missingId;
            }

            id = R.id.dotIndicator;
            DotIndicatorView dotIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotIndicator == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null. The cast requires the layout
            // root to be a LinearLayout; any other root throws ClassCastException here.
            return new FragmentInformationBinding((LinearLayout) rootView, clBackground, ivBack, tvTitle, tvSubtitle, ivLogo, vpItems, dotIndicator, clToolBar);
        }
        // Reached only by a break, with id naming the failed lookup. getResourceName gives its
        // full "package:id/name" form, so an absent vpItems is reported as "...:id/vpItems" rather
        // than as a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
