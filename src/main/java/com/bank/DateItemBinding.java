/*
 * Wraps an inflated date item so callers reach its card and its two text views as fields. inflate
 * inflates the layout and hands the root to bind. bind finds each view under the root and fails on
 * the first id it cannot find. The constructor only stores what bind found.
 */
package com.bank;

import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.card.MaterialCardView;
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
 * Binding for R.layout.date_item: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class DateItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvDateNum;

    @NonNull
    public final AppCompatTextView tvDateName;

    @NonNull
    public final MaterialCardView mcvDate;

    /**
     * Private, so instances come only from bind, and every field has passed bind's null checks.
     */
    private DateItemBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialCardView mcvDate,
            @NonNull AppCompatTextView tvDateName,
            @NonNull AppCompatTextView tvDateNum) {
        this.tvDateNum = tvDateNum;
        this.tvDateName = tvDateName;
        this.mcvDate = mcvDate;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached even when attaching, so the parent still supplies layout params. A
        // true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.date_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DateItemBinding bind(@NonNull View rootView) {
        // The annotation does not stop Java callers from passing null, so the null is reported
        // here by name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The views are checked in the order card, name, number, and the error names only the
        // first one missing.
        MaterialCardView mcvDate = ViewBindings.findChildViewById(rootView, R.id.mcvDate);
        if (mcvDate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mcvDate)));
        }
        AppCompatTextView tvDateName = ViewBindings.findChildViewById(rootView, R.id.tvDateName);
        if (tvDateName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvDateName)));
        }
        AppCompatTextView tvDateNum = ViewBindings.findChildViewById(rootView, R.id.tvDateNum);
        if (tvDateNum == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvDateNum)));
        }
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new DateItemBinding((LinearLayout) rootView, mcvDate, tvDateName, tvDateNum);
    }
}
