/*
 * Gives typed access to the views of the fragment_confirm_payment layout, under field names that
 * differ from the ids they are looked up by. Both inflate methods end in bind, which looks up six
 * views in a fixed order and stops with a NullPointerException naming the first id it cannot find.
 * The progress view is not bound through ProgressBinding.bind; bind builds the ProgressBinding
 * itself from the found FrameLayout.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_confirm_payment: holds the views that its users read. Its users
 * (ConfirmPaymentBindingFactory) name them container (clToolBar), icon (ivBack), image
 * (ivTitleBackground), progress, title (tvScreenTitle) and webView (wvConfirmPayment).
 */
public final class FragmentConfirmPaymentBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the passed view to ConstraintLayout, so the layout must have
     * one at its top.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ShapeableImageView image;

    /**
     * Built inside bind from the frame with id progress, not from an included layout's own binding
     * method.
     */
    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final WebView webView;

    /**
     * Stores the arguments as given; only bind looks the views up and checks that each one is
     * present.
     */
    public FragmentConfirmPaymentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull AppCompatImageView icon,
            @NonNull ShapeableImageView image, @NonNull ProgressBinding progress,
            @NonNull AppCompatTextView title, @NonNull WebView webView) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.image = image;
        this.progress = progress;
        this.title = title;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so the inflater can use parent for the root's layout params;
        // attachToParent true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_confirm_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfirmPaymentBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its last value survives the break and can name
        // the missing view.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.clToolBar;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.ivTitleBackground;
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.progress;
            // Typed as FrameLayout, so a view with id progress of another class throws
            // ClassCastException here rather than reaching the missing-view message.
            FrameLayout progressRoot = ViewBindings.findChildViewById(rootView, id);
            if (progressRoot == null) {
                break missingId;
            }
            // The progress frame is both the root and the progress view of its binding.
            ProgressBinding progress = new ProgressBinding(progressRoot, progressRoot);

            id = R.id.tvScreenTitle;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.wvConfirmPayment;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the cast needs a ConstraintLayout root.
            return new FragmentConfirmPaymentBinding((ConstraintLayout) rootView, container, icon,
                    image, progress, title, webView);
        }
        // Example: with clToolBar and ivBack found but ivTitleBackground absent, id holds
        // R.id.ivTitleBackground here, so the message names that resource in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
