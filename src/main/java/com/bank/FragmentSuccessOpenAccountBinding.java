package com.bank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for the account-opened screen. Every field is non-null and set once in the
 * constructor.
 */
public final class FragmentSuccessOpenAccountBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;

    /**
     * Holds a nested ProgressBinding, not a view.
     */
    @NonNull
    public final ProgressBinding priceView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView quantityView;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    /**
     * Parameter order differs from field order. Callers must pass: root, button, image, progress
     * binding, then the title, subtitle and quantity text views.
     */
    public FragmentSuccessOpenAccountBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MaterialButton materialButton, @NonNull ImageView imageView, @NonNull ProgressBinding progressBinding, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.root = constraintLayout;
        this.actionButton = materialButton;
        this.imageView = imageView;
        this.priceView = progressBinding;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.quantityView = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return root;
    }
}
