/*
 * Wraps an inflated deposit-percent row, a LinearLayout with a logo image, a radio-button image
 * and a title, behind typed fields. Both inflate overloads lead into bind, which checks the root
 * and looks up the three children by id. It throws a NullPointerException naming the first child
 * missing, and calls the private constructor only when all three are found.
 */
package com.bank;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatImageView;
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
 * Binding for R.layout.layout_pay_deposit_percent_item: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class LayoutPayDepositPercentItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatImageView ivRadioButton;

    @NonNull
    public final AppCompatImageView ivLogo;

    /**
     * Parameters come in bind's lookup order, not field order. ivLogo and ivRadioButton share a
     * type, so swapping them would compile and show each image in the other's place.
     */
    private LayoutPayDepositPercentItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivLogo,
            @NonNull AppCompatImageView ivRadioButton,
            @NonNull AppCompatTextView tvTitle) {
        this.tvTitle = tvTitle;
        this.ivRadioButton = ivRadioButton;
        this.ivLogo = ivLogo;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPayDepositPercentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPayDepositPercentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is given only for layout params; attaching happens in the next step, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_pay_deposit_percent_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPayDepositPercentItemBinding bind(@NonNull View rootView) {
        // Fails early with a message naming the parameter, before any lookup touches rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Each lookup reports its own missing id, so if several are absent, the message names the
        // first of ivLogo, ivRadioButton and tvTitle, in that order.
        AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, R.id.ivLogo);
        if (ivLogo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivLogo)));
        }
        AppCompatImageView ivRadioButton = ViewBindings.findChildViewById(rootView, R.id.ivRadioButton);
        if (ivRadioButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivRadioButton)));
        }
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvTitle)));
        }
        // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
        // otherwise.
        return new LayoutPayDepositPercentItemBinding((LinearLayout) rootView, ivLogo, ivRadioButton, tvTitle);
    }
}
