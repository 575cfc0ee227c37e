/*
 * Inflates or binds one layout whose root is a LinearLayout and exposes five of its views as typed
 * fields. bind searches for each by id in field order and calls the private constructor only when
 * all five are present, so no field is ever null. The first absent id ends the search and is named
 * in a NullPointerException.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_unavailable_onbording_new_design: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentUnavailableOnbordingNewDesignBinding implements ViewBinding {
    /**
     * Returned unchanged by getRoot; bind casts the view it receives to LinearLayout before
     * storing it here.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnClose;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvSecondDescription;

    private FragmentUnavailableOnbordingNewDesignBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnClose,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatTextView tvSecondDescription) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.clToolBar = clToolBar;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.tvSecondDescription = tvSecondDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root keeps no parent-derived layout params and is left for the
     * caller to attach.
     */
    @NonNull
    public static FragmentUnavailableOnbordingNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUnavailableOnbordingNewDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so it returns the layout root that bind expects.
        // With attachToParent true, the root is added afterwards and parent must not be null.
        View root = inflater.inflate(R.layout.fragment_unavailable_onbording_new_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If btnClose and tvTitle are both missing, only btnClose is reported, because the first break
     * skips every later lookup.
     */
    @NonNull
    public static FragmentUnavailableOnbordingNewDesignBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.btnClose;
            // Null when no view below rootView has this id; a view with the id but of another
            // class throws ClassCastException at this assignment instead.
            MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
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

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvSecondDescription;
            AppCompatTextView tvSecondDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondDescription == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException, after all five
            // views were found.
            return new FragmentUnavailableOnbordingNewDesignBinding((LinearLayout) rootView, btnClose, clToolBar, tvTitle, tvDescription, tvSecondDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so neither inflate nor bind declares it; the message carries the id's full
        // name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
