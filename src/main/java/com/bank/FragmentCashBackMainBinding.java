/*
 * Wraps the views of the cash-back main layout in typed fields so callers skip repeated id
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind resolves eight
 * ids under the root, wraps the two included progress views in ProgressBinding objects, and only
 * then calls the private constructor. bind can also be called alone on a tree inflated elsewhere.
 * All fields are final and set once, so a returned binding never changes, and a missing view ends
 * in an exception instead of a null field.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.bank.creditdnepr.view.DotIndicatorView;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_cash_back_main: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentCashBackMainBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, the one method the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivCharity;

    @NonNull
    public final MaterialButton withdrawButton;

    @NonNull
    public final ViewPager2 vpStatus;

    @NonNull
    public final DotIndicatorView dotIndicator;

    @NonNull
    public final RecyclerView rvPeriods;

    /**
     * progressLayout and loading come from two different ids, so each is a separate
     * ProgressBinding over its own view.
     */
    @NonNull
    public final ProgressBinding progressLayout;

    @NonNull
    public final ProgressBinding loading;

    private FragmentCashBackMainBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivCharity,
            @NonNull MaterialButton withdrawButton,
            @NonNull ViewPager2 vpStatus,
            @NonNull DotIndicatorView dotIndicator,
            @NonNull RecyclerView rvPeriods,
            @NonNull ProgressBinding progressLayout,
            @NonNull ProgressBinding loading) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivCharity = ivCharity;
        this.withdrawButton = withdrawButton;
        this.vpStatus = vpStatus;
        this.dotIndicator = dotIndicator;
        this.rvPeriods = rvPeriods;
        this.progressLayout = progressLayout;
        this.loading = loading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCashBackMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_* attributes get no parent to apply to, and nothing
        // is attached; the caller must add the root to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCashBackMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false so the inflater can still build layout params
        // from it. With attach true, inflate would return the parent instead of the layout's own
        // root, which is not the view bind expects.
        View root = inflater.inflate(R.layout.fragment_cash_back_main, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCashBackMainBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.ivBack;
            // findChildViewById returns null when no view under the root has the id, and the null
            // checks that follow rely on that.
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivCharity;
            AppCompatImageView ivCharity = ViewBindings.findChildViewById(rootView, id);
            if (ivCharity == null) {
                break missingId;
            }

            id = R.id.withdrawButton;
            MaterialButton withdrawButton = ViewBindings.findChildViewById(rootView, id);
            if (withdrawButton == null) {
                break missingId;
            }

            id = R.id.vpStatus;
            ViewPager2 vpStatus = ViewBindings.findChildViewById(rootView, id);
            if (vpStatus == null) {
                break missingId;
            }

            id = R.id.dotIndicator;
            DotIndicatorView dotIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotIndicator == null) {
                break missingId;
            }

            id = R.id.rvPeriods;
            RecyclerView rvPeriods = ViewBindings.findChildViewById(rootView, id);
            if (rvPeriods == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            // Fetched as a plain View because ProgressBinding.bind, not a typed field here, takes
            // it next.
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            ProgressBinding binding_progressLayout = ProgressBinding.bind(progressLayout);

            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            ProgressBinding binding_loading = ProgressBinding.bind(loading);

            // Lookups run in field order, so the error names the first missing id. For example, if
            // ivBack is found but ivCharity is absent, id holds R.id.ivCharity when the block is
            // left, and the six later lookups never run.
            return new FragmentCashBackMainBinding((LinearLayout) rootView, ivBack, ivCharity, withdrawButton, vpStatus, dotIndicator, rvPeriods, binding_progressLayout, binding_loading);
        }
        // getResourceName turns the numeric id into the resource's full name for the message; the
        // exception then reaches whoever called inflate or bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
