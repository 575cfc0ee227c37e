/*
 * Gives typed access to the title and value texts of one include_info_row tree, so a summary
 * screen can fill a labelled row. inflate builds the tree and passes its root to bind, which looks
 * up title, then value, and returns a binding only when both exist. When the row is included
 * several times, the same ids repeat in each copy, so each copy needs its own binding built from
 * that copy's root.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.AppCompatTextView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.include_info_row: one labelled row (title and value), as the installment
 * summary shows its amount, monthly sum, date, count, card and fee.
 */
public final class IncludeInfoRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView value;

    private IncludeInfoRowBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView value) {
        this.rootView = rootView;
        this.title = title;
        this.value = value;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeInfoRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeInfoRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_info_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeInfoRowBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.title;
            // The lookup skips rootView itself and searches its descendants, so a row root that
            // carried the id title would not match.
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.value;
            AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            return new IncludeInfoRowBinding((LinearLayout) rootView, title, value);
        }
        // With value absent, the message names id/value; title is reported only when it is the one
        // missing, since it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
