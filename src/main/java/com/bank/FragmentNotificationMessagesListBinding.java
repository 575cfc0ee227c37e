/*
 * Wraps the notifications list layout in a holder whose final fields point at its views, so
 * callers skip repeated id lookups. Either inflate overload creates the view tree, optionally
 * attaches it, and hands its root to bind, which also serves trees inflated elsewhere. bind
 * resolves each required id in a fixed order and wraps the three included layouts. Only then does
 * it call the private constructor, so an instance exists only when every view was found, and the
 * first id not found aborts bind with a NullPointerException naming it.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import com.rebbix.telviro.R;

/**
 * Binding for R.layout.fragment_notification_messages_list (the notifications list screen): holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentNotificationMessagesListBinding implements ViewBinding {
    /**
     * Outermost view of the layout; bind casts the passed view to FrameLayout, so a root of
     * another type fails with a ClassCastException rather than a missing-id error.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final ChipGroup cgFilters;

    @NonNull
    public final Chip chipFilterAll;

    @NonNull
    public final Chip chipFilterUnread;

    @NonNull
    public final SwipeRefreshLayout srLayout;

    @NonNull
    public final RecyclerView rvNotificationsList;

    /**
     * Typed as a bare ViewBinding, so callers get only getRoot, which returns the view found under
     * R.id.ilEmptyState.
     */
    @NonNull
    public final ViewBinding ilEmptyState;

    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final ProgressBinding layoutProgress;

    /**
     * Only bind calls this, and the arguments are positional while several share a type (the two
     * chips, the two progress bindings), so swapping them would compile yet bind the wrong views.
     */
    private FragmentNotificationMessagesListBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView tvTitle,
            @NonNull ChipGroup cgFilters,
            @NonNull Chip chipFilterAll,
            @NonNull Chip chipFilterUnread,
            @NonNull SwipeRefreshLayout srLayout,
            @NonNull RecyclerView rvNotificationsList,
            @NonNull ViewBinding ilEmptyState,
            @NonNull ProgressBinding progress,
            @NonNull ProgressBinding layoutProgress) {
        this.rootView = rootView;
        this.clToolBar = clToolBar;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.cgFilters = cgFilters;
        this.chipFilterAll = chipFilterAll;
        this.chipFilterUnread = chipFilterUnread;
        this.srLayout = srLayout;
        this.rvNotificationsList = rvNotificationsList;
        this.ilEmptyState = ilEmptyState;
        this.progress = progress;
        this.layoutProgress = layoutProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationMessagesListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no layout params for the root, so the root's
        // layout attributes are dropped; use the other overload when they matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationMessagesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params, and
        // attaching by hand keeps root as the layout's own root, which bind needs, rather than the
        // parent; when attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_notification_messages_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationMessagesListBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so it stays in scope after a break; the block's
        // first statement assigns it, which is what lets the compiler accept its use at the throw.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.clToolBar;
            // Lookups stop at the first null: if ivBack and tvTitle were both absent, clToolBar is
            // found, id becomes R.id.ivBack, the block breaks, and only ivBack is reported.
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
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

            id = R.id.cgFilters;
            ChipGroup cgFilters = ViewBindings.findChildViewById(rootView, id);
            if (cgFilters == null) {
                break missingId;
            }

            id = R.id.chipFilterAll;
            Chip chipFilterAll = ViewBindings.findChildViewById(rootView, id);
            if (chipFilterAll == null) {
                break missingId;
            }

            id = R.id.chipFilterUnread;
            Chip chipFilterUnread = ViewBindings.findChildViewById(rootView, id);
            if (chipFilterUnread == null) {
                break missingId;
            }

            id = R.id.srLayout;
            SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
            if (srLayout == null) {
                break missingId;
            }

            id = R.id.rvNotificationsList;
            RecyclerView rvNotificationsList = ViewBindings.findChildViewById(rootView, id);
            if (rvNotificationsList == null) {
                break missingId;
            }

            id = R.id.ilEmptyState;
            View emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }
            // The included empty state is only shown or hidden, so its binding holds just its root.
            ViewBinding ilEmptyState = () -> emptyStateView;

            id = R.id.progress;
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            ProgressBinding progress = ProgressBinding.bind(progressView);

            id = R.id.layoutProgress;
            View layoutProgressView = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgressView == null) {
                break missingId;
            }
            ProgressBinding layoutProgress = ProgressBinding.bind(layoutProgressView);

            return new FragmentNotificationMessagesListBinding((FrameLayout) rootView, clToolBar, ivBack, tvTitle, cgFilters, chipFilterAll, chipFilterUnread, srLayout, rvNotificationsList, ilEmptyState, progress, layoutProgress);
        }
        // The label and this String named missingId live in separate Java namespaces, so they do
        // not clash; getResourceName gives the package:id/name form, so after the trace above the
        // message ends in ":id/ivBack".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
