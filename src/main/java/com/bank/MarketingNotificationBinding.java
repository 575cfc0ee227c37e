/*
 * Wraps the view tree of R.layout.marketing_notification so callers reach its list and its
 * progress include through typed fields. inflate builds the tree from the layout and hands the
 * root to bind. bind finds each required child, wraps the include in its own ProgressBinding, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.marketing_notification: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class MarketingNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvPayHistory;

    @NonNull
    public final ProgressBinding progressLayout;

    private MarketingNotificationBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvPayHistory,
            @NonNull ProgressBinding progressLayout) {
        this.rootView = rootView;
        this.rvPayHistory = rvPayHistory;
        this.progressLayout = progressLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketingNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, LayoutInflater returns the layout's own root rather than
        // parent, which bind needs; parent, when given, still supplies the root's layout params.
        View root = inflater.inflate(R.layout.marketing_notification, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketingNotificationBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.rvPayHistory;
            RecyclerView rvPayHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvPayHistory == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            // The include's root is wrapped in its own binding; anything thrown by
            // ProgressBinding.bind leaves this method at once.
            ProgressBinding binding_progressLayout = ProgressBinding.bind(progressLayout);

            return new MarketingNotificationBinding((LinearLayout) rootView, rvPayHistory, binding_progressLayout);
        }
        // Example: when rvPayHistory is absent, id still holds R.id.rvPayHistory and the message
        // ends in ":id/rvPayHistory".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
