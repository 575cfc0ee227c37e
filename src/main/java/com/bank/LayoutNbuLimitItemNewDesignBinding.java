/*
 * Wraps one inflated limit-item row, a LinearLayout holding nine child views, so callers reach
 * each view through a typed final field instead of repeated lookups. Either inflate overload
 * builds the view tree and passes it to bind. bind finds every required child by id and stops at
 * the first one missing with a NullPointerException that names it; otherwise it passes all nine
 * views to the private constructor. getRoot returns the same LinearLayout that bind received, so
 * the binding and its view tree belong together.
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
import android.widget.TextView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import android.widget.ImageView;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.layout_nbu_limit_item_new_design: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class LayoutNbuLimitItemNewDesignBinding implements ViewBinding {
    /**
     * The view bind received, cast to LinearLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is non-null because bind throws before construction if any of these
     * views is not found.
     */
    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final TextView tvLimitTitle;

    @NonNull
    public final TextView tvRemains;

    @NonNull
    public final TextView tvShowMoreInfo;

    @NonNull
    public final TextView tvLimitAvailable;

    @NonNull
    public final TextView tvLimitEquivalent;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final ImageView ivLimitIcon;

    @NonNull
    public final TextView tvLimitAvailableCount;

    /**
     * Private, so bind is the only caller. Its arguments arrive in the order bind finds them, and
     * six of the nine are typed TextView, so a swapped argument would still compile.
     */
    private LayoutNbuLimitItemNewDesignBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView title,
            @NonNull TextView tvLimitTitle,
            @NonNull TextView tvRemains,
            @NonNull TextView tvShowMoreInfo,
            @NonNull TextView tvLimitAvailable,
            @NonNull TextView tvLimitEquivalent,
            @NonNull LinearProgressIndicator progressBar,
            @NonNull ImageView ivLimitIcon,
            @NonNull TextView tvLimitAvailableCount) {
        this.rootView = rootView;
        this.title = title;
        this.tvLimitTitle = tvLimitTitle;
        this.tvRemains = tvRemains;
        this.tvShowMoreInfo = tvShowMoreInfo;
        this.tvLimitAvailable = tvLimitAvailable;
        this.tvLimitEquivalent = tvLimitEquivalent;
        this.progressBar = progressBar;
        this.ivLimitIcon = ivLimitIcon;
        this.tvLimitAvailableCount = tvLimitAvailableCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNbuLimitItemNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container, and the
        // caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNbuLimitItemNewDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching. The parent still supplies layout params for
        // the root, and the explicit addView below does the attaching. With attachToParent true,
        // parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.layout_nbu_limit_item_new_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the fresh root, so a layout that lacks one of the ids fails here, at
        // inflation.
        return bind(root);
    }

    @NonNull
    public static LayoutNbuLimitItemNewDesignBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; it is read only after a break, to name the missing view.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Views are searched in this fixed order, so when several are missing, only the first
            // one in this order is reported.
            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvLimitTitle;
            TextView tvLimitTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitTitle == null) {
                break missingId;
            }

            id = R.id.tvRemains;
            TextView tvRemains = ViewBindings.findChildViewById(rootView, id);
            if (tvRemains == null) {
                break missingId;
            }

            id = R.id.tvShowMoreInfo;
            TextView tvShowMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvShowMoreInfo == null) {
                break missingId;
            }

            id = R.id.tvLimitAvailable;
            TextView tvLimitAvailable = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitAvailable == null) {
                break missingId;
            }

            id = R.id.tvLimitEquivalent;
            TextView tvLimitEquivalent = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitEquivalent == null) {
                break missingId;
            }

            id = R.id.progressBar;
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.ivLimitIcon;
            ImageView ivLimitIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLimitIcon == null) {
                break missingId;
            }

            id = R.id.tvLimitAvailableCount;
            TextView tvLimitAvailableCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitAvailableCount == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new LayoutNbuLimitItemNewDesignBinding((LinearLayout) rootView, title, tvLimitTitle, tvRemains, tvShowMoreInfo, tvLimitAvailable, tvLimitEquivalent, progressBar, ivLimitIcon, tvLimitAvailableCount);
        }
        // getResourceName turns the int id into its package:type/entry name. For example, a
        // missing tvRemains yields a message ending in that entry rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
