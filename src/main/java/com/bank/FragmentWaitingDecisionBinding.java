/*
 * Turns the inflated waiting-decision layout into one object whose public fields give direct
 * access to its views. Both inflate overloads read the layout and pass its root to bind. bind
 * finds every required child, throws if one is absent, and otherwise hands them all to the private
 * constructor. bind can also wrap a root inflated elsewhere, such as a fragment's view.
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

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_waiting_decision: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentWaitingDecisionBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root to it; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final MaterialButton btnDone;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    /**
     * Private, so instances only come from bind, after each argument has been checked for null.
     */
    private FragmentWaitingDecisionBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clToolBar,
            @NonNull MaterialButton btnDone,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivLogo,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription) {
        this.rootView = rootView;
        this.clToolBar = clToolBar;
        this.btnDone = btnDone;
        this.ivBack = ivBack;
        this.ivLogo = ivLogo;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWaitingDecisionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater makes no container layout params for the root and attaches
        // it nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWaitingDecisionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here; attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.fragment_waiting_decision, parent, false);
        // attachToParent true requires a non-null parent, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWaitingDecisionBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Lookups run in this order, so when several views are absent the message names the
            // earliest. With btnDone and ivLogo both absent, it names btnDone.
            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.btnDone;
            MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            // Requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException in this cast.
            return new FragmentWaitingDecisionBinding((LinearLayout) rootView, clToolBar, btnDone, ivBack, ivLogo, tvTitle, tvDescription);
        }
        // Reached only by a break. getResourceName turns the numeric id into a name of the form
        // package:id/entry, for example ending in id/tvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
