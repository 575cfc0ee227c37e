/*
 * Binds the fragment_profile layout, a LinearLayout root with profile texts, images, an
 * identification block, a header block and a progress include. Unlike the other bindings here, the
 * id lookups run inside the private constructor rather than in bind. bind only rejects a null root
 * and casts the root before constructing. Both inflate methods inflate detached and route through
 * bind, so every instance comes from that constructor.
 */
package com.bank;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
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
 * Binding for R.layout.fragment_profile: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentProfileBinding implements ViewBinding {
    /**
     * Typed LinearLayout because bind casts the incoming root to it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvPhoneTitle;

    @NonNull
    public final AppCompatTextView tvMailTitle;

    @NonNull
    public final AppCompatTextView tvIdentificationTitle;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvPhone;

    @NonNull
    public final AppCompatTextView tvPhoneDescription;

    @NonNull
    public final AppCompatTextView tvMailDescription;

    @NonNull
    public final AppCompatTextView tvIdentificationDescription;

    @NonNull
    public final AppCompatImageView ivCardBackground;

    @NonNull
    public final AppCompatImageView ivProfileLogo;

    @NonNull
    public final AppCompatImageView ivIdentificationLogo;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ConstraintLayout clIdentification;

    @NonNull
    public final LinearLayout llHeaderBlock;

    /**
     * Nested binding, built in the constructor from the view with id loading.
     */
    @NonNull
    public final ProgressBinding loading;

    /**
     * Declared last but assigned first in the constructor; assignment order does not affect the
     * result, because each lookup is independent.
     */
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Each field comes from its own lookup in the root's subtree, with no labelled block and no
     * per-id error message.
     */
    private FragmentProfileBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        this.tvPhoneTitle = ViewBindings.findChildViewById(rootView, R.id.tvPhoneTitle);
        this.tvMailTitle = ViewBindings.findChildViewById(rootView, R.id.tvMailTitle);
        this.tvIdentificationTitle = ViewBindings.findChildViewById(rootView, R.id.tvIdentificationTitle);
        this.tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
        this.tvPhone = ViewBindings.findChildViewById(rootView, R.id.tvPhone);
        this.tvPhoneDescription = ViewBindings.findChildViewById(rootView, R.id.tvPhoneDescription);
        this.tvMailDescription = ViewBindings.findChildViewById(rootView, R.id.tvMailDescription);
        this.tvIdentificationDescription = ViewBindings.findChildViewById(rootView, R.id.tvIdentificationDescription);
        this.ivCardBackground = ViewBindings.findChildViewById(rootView, R.id.ivCardBackground);
        this.ivProfileLogo = ViewBindings.findChildViewById(rootView, R.id.ivProfileLogo);
        this.ivIdentificationLogo = ViewBindings.findChildViewById(rootView, R.id.ivIdentificationLogo);
        this.ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
        this.clIdentification = ViewBindings.findChildViewById(rootView, R.id.clIdentification);
        this.llHeaderBlock = ViewBindings.findChildViewById(rootView, R.id.llHeaderBlock);
        // The found view is handed straight to ProgressBinding.bind, and only the resulting nested
        // binding is stored.
        this.loading = ProgressBinding.bind(ViewBindings.findChildViewById(rootView, R.id.loading));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it directly.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException when rootView is not a LinearLayout, because the cast happens
     * before the constructor runs.
     */
    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        // Rejects a null root with a NullPointerException whose message is just rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentProfileBinding((LinearLayout) rootView);
    }
}
