/*
 * Gives typed access to the views of the need_to_call layout. bind checks only that the top view
 * is non-null and casts it to LinearLayout. The constructor then looks up the six children by id
 * and stores whatever each lookup returns, with no presence check.
 */
package com.bank;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.need_to_call: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class NeedToCallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatImageView ivNeedCall;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvNeedCallPhone;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final MaterialButton btnChangePhone;

    /**
     * Does the child lookups itself, once, so the fields reflect the view tree as it was when the
     * binding was made; views added later under these ids are not picked up.
     */
    private NeedToCallBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.btnChangePhone = ViewBindings.findChildViewById(rootView, R.id.btnChangePhone);
        this.clToolBar = ViewBindings.findChildViewById(rootView, R.id.clToolBar);
        this.ivNeedCall = ViewBindings.findChildViewById(rootView, R.id.ivNeedCall);
        this.tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
        this.tvNeedCallPhone = ViewBindings.findChildViewById(rootView, R.id.tvNeedCallPhone);
        this.tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NeedToCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NeedToCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout's own root; the addView below
        // attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.need_to_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NeedToCallBinding bind(@NonNull View rootView) {
        // A null rootView fails here with the message rootView, before the cast and the lookups.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the top view is not a LinearLayout.
        return new NeedToCallBinding((LinearLayout) rootView);
    }
}
