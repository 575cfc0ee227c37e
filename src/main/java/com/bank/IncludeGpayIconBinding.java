package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.include_gpay_icon: the Google Pay mark that the card screen includes twice
 * (includeGpayIconLow, includeGpayIconFull); its users only show or hide the root.
 */
public final class IncludeGpayIconBinding implements ViewBinding {
    @NonNull
    private final AppCompatImageView rootView;

    private IncludeGpayIconBinding(@NonNull AppCompatImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeGpayIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeGpayIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_gpay_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeGpayIconBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludeGpayIconBinding((AppCompatImageView) rootView);
    }
}
