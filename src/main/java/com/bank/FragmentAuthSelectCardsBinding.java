/*
 * Binds R.layout.fragment_auth_select_cards, whose root is a LinearLayout, to five typed child
 * fields. The two inflate overloads end in bind, which checks each child in turn and throws a
 * NullPointerException naming the first missing one. The private constructor is reached only
 * through bind, so each instance holds views that were all found under the same root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_auth_select_cards: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentAuthSelectCardsBinding implements ViewBinding {
    /**
     * The LinearLayout at the top of the tree, reached only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final RecyclerView rvCards;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatImageView ivSupportLogo;

    /**
     * Private, so bind is the only way to create an instance and the five views are always checked
     * first.
     */
    private FragmentAuthSelectCardsBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivBack,
            @NonNull RecyclerView rvCards,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatImageView ivSupportLogo) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvCards = rvCards;
        this.clToolBar = clToolBar;
        this.tvTitle = tvTitle;
        this.ivSupportLogo = ivSupportLogo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAuthSelectCardsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthSelectCardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params; the root is added to parent below and
        // only on request, and a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_auth_select_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAuthSelectCardsBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // ivBack is checked first, so a tree lacking it fails before rvCards, the toolbar, the
            // title or the logo are searched.
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rvCards;
            RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
            if (rvCards == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // ivSupportLogo is the last required view; a tree missing only it still runs the four
            // earlier lookups before failing.
            id = R.id.ivSupportLogo;
            AppCompatImageView ivSupportLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSupportLogo == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, even when
            // every child was found.
            return new FragmentAuthSelectCardsBinding((LinearLayout) rootView, ivBack, rvCards, clToolBar, tvTitle, ivSupportLogo);
        }
        // id still holds the id of the lookup that failed, so for a missing rvCards the message
        // names it, in the form package:id/rvCards.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
