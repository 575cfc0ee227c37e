/*
 * Holds the views of a transactions screen with a toolbar, a search field, action buttons, lists,
 * a refresh layout and two nested bindings. Every field but one is copied from a constructor
 * argument. recyclerView is instead looked up by id under rootView, so the constructor takes
 * twenty arguments for twenty-one fields. getRoot returns the outer ConstraintLayout.
 */
package com.bank;

import com.rebbix.telviro.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class TransactionsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The only field not passed in. It is filled by an id lookup under rootView, so it is a
     * separate reference from resultsList and suggestionsList.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout toolbarLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView clearButton;

    @NonNull
    public final AppCompatImageView micButton;

    @NonNull
    public final AppCompatImageView filterButton;

    @NonNull
    public final AppCompatImageView cartButton;

    @NonNull
    public final AppCompatImageView closeButton;

    /**
     * A nested binding object rather than a view; its own views are reached through it.
     */
    @NonNull
    public final EmptyStateBinding emptyStateView;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final MaterialCardView cardContainer;

    /**
     * Also a nested binding, holding the header views.
     */
    @NonNull
    public final ProgressBinding headerView;

    @NonNull
    public final RecyclerView resultsList;

    @NonNull
    public final RecyclerView suggestionsList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final View divider;

    /**
     * The parameters follow the field order except recyclerView, which has no parameter.
     */
    public TransactionsBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout toolbarLayout,
                               @NonNull ConstraintLayout contentLayout,
                               @NonNull EditText searchInput,
                               @NonNull AppCompatImageView backButton,
                               @NonNull AppCompatImageView clearButton,
                               @NonNull AppCompatImageView micButton,
                               @NonNull AppCompatImageView filterButton,
                               @NonNull AppCompatImageView cartButton,
                               @NonNull AppCompatImageView closeButton,
                               @NonNull EmptyStateBinding emptyStateView,
                               @NonNull LinearLayout progressLayout,
                               @NonNull MaterialCardView cardContainer,
                               @NonNull ProgressBinding headerView,
                               @NonNull RecyclerView resultsList,
                               @NonNull RecyclerView suggestionsList,
                               @NonNull SwipeRefreshLayout refreshLayout,
                               @NonNull AppCompatTextView titleText,
                               @NonNull AppCompatTextView subtitleText,
                               @NonNull View divider) {
        this.rootView = rootView;
        // This depends on rootView already being assigned and on the inflated layout holding a
        // view with R.id.recyclerView. Whatever the lookup returns is stored as it is.
        this.recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        this.toolbarLayout = toolbarLayout;
        this.contentLayout = contentLayout;
        this.searchInput = searchInput;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.micButton = micButton;
        this.filterButton = filterButton;
        this.cartButton = cartButton;
        this.closeButton = closeButton;
        this.emptyStateView = emptyStateView;
        this.progressLayout = progressLayout;
        this.cardContainer = cardContainer;
        this.headerView = headerView;
        this.resultsList = resultsList;
        this.suggestionsList = suggestionsList;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    /**
     * Returns the same ConstraintLayout passed as the first constructor argument.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
