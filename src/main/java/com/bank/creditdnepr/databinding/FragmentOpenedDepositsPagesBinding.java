/*
 * Gives a deposits screen typed access to its views. inflate builds the tree from the layout and
 * passes its root to bind. bind looks up all ten child views by id, in a fixed order, and hands
 * them to the private constructor. Every field is required, so bind either returns a binding with
 * all ten set or throws a NullPointerException naming the first id it could not find. The
 * constructor only stores references, and getRoot returns the root that bind received.
 */
package com.bank.creditdnepr.databinding;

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

import com.google.android.material.button.MaterialButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_opened_deposits_pages: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentOpenedDepositsPagesBinding implements ViewBinding {
    /**
     * bind casts the root it is given to LinearLayout, so this layout's top view must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clHeaderBlock;

    @NonNull
    public final AppCompatTextView tvDeposits;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    /**
     * llDepositsList is found among rootView's descendants, so it is a different object from
     * rootView even though both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout llDepositsList;

    @NonNull
    public final ConstraintLayout clEmptyState;

    @NonNull
    public final AppCompatTextView tvEmptyDepositInfo;

    @NonNull
    public final MaterialButton btnOpenDeposit;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ViewPager2 vpDepositTab;

    @NonNull
    public final SwipeRefreshLayout srLayout;

    /**
     * Private and called only from bind after every lookup succeeded, so each argument is
     * non-null.
     */
    private FragmentOpenedDepositsPagesBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clHeaderBlock,
            @NonNull AppCompatTextView tvDeposits,
            @NonNull AppCompatTextView tvScreenTitle,
            @NonNull LinearLayout llDepositsList,
            @NonNull ConstraintLayout clEmptyState,
            @NonNull AppCompatTextView tvEmptyDepositInfo,
            @NonNull MaterialButton btnOpenDeposit,
            @NonNull AppCompatImageView ivBack,
            @NonNull ViewPager2 vpDepositTab,
            @NonNull SwipeRefreshLayout srLayout) {
        this.rootView = rootView;
        this.clHeaderBlock = clHeaderBlock;
        this.tvDeposits = tvDeposits;
        this.tvScreenTitle = tvScreenTitle;
        this.llDepositsList = llDepositsList;
        this.clEmptyState = clEmptyState;
        this.tvEmptyDepositInfo = tvEmptyDepositInfo;
        this.btnOpenDeposit = btnOpenDeposit;
        this.ivBack = ivBack;
        this.vpDepositTab = vpDepositTab;
        this.srLayout = srLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the new tree is returned unattached, and the caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    public static FragmentOpenedDepositsPagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOpenedDepositsPagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_opened_deposits_pages, parent, false);
        // Adding the view here, after inflating with attach false, keeps root as the layout's own
        // top view, which bind needs; parent must be non-null on this path.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOpenedDepositsPagesBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Lookups run in field order: if both clHeaderBlock and srLayout are missing, only
            // clHeaderBlock is reported, because the first break ends the search.
            id = R.id.clHeaderBlock;
            ConstraintLayout clHeaderBlock = ViewBindings.findChildViewById(rootView, id);
            if (clHeaderBlock == null) {
                break missingId;
            }

            id = R.id.tvDeposits;
            AppCompatTextView tvDeposits = ViewBindings.findChildViewById(rootView, id);
            if (tvDeposits == null) {
                break missingId;
            }

            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            id = R.id.llDepositsList;
            LinearLayout llDepositsList = ViewBindings.findChildViewById(rootView, id);
            if (llDepositsList == null) {
                break missingId;
            }

            id = R.id.clEmptyState;
            ConstraintLayout clEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (clEmptyState == null) {
                break missingId;
            }

            id = R.id.tvEmptyDepositInfo;
            AppCompatTextView tvEmptyDepositInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyDepositInfo == null) {
                break missingId;
            }

            id = R.id.btnOpenDeposit;
            MaterialButton btnOpenDeposit = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenDeposit == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.vpDepositTab;
            // The generic lookup is cast on assignment, so a view with id vpDepositTab that is not
            // a ViewPager2 throws ClassCastException here rather than breaking.
            ViewPager2 vpDepositTab = ViewBindings.findChildViewById(rootView, id);
            if (vpDepositTab == null) {
                break missingId;
            }

            id = R.id.srLayout;
            SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
            if (srLayout == null) {
                break missingId;
            }

            // Reached only when all ten locals are non-null; the cast of rootView is the last
            // check and throws ClassCastException if the root is not a LinearLayout.
            return new FragmentOpenedDepositsPagesBinding((LinearLayout) rootView, clHeaderBlock, tvDeposits, tvScreenTitle, llDepositsList, clEmptyState, tvEmptyDepositInfo, btnOpenDeposit, ivBack, vpDepositTab, srLayout);
        }
        // Reached only through a break, with id left at the lookup that failed; getResourceName
        // turns the int into a readable name such as package:id/srLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
