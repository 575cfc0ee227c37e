/*
 * Wraps one row of the form value list: its title text, radio image and card, each found by id
 * under a LinearLayout root. Either inflate overload creates the row view and passes it to bind,
 * which checks the three views in order. bind throws a NullPointerException naming the first
 * missing id, so it never returns a binding with missing views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.form_value_item: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FormValueItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatImageView ivRadioButton;

    @NonNull
    public final MaterialCardView card;

    /**
     * Only bind calls this, and only after each argument has been found to be non-null.
     */
    private FormValueItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatImageView ivRadioButton,
            @NonNull MaterialCardView card) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.ivRadioButton = ivRadioButton;
        this.card = card;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormValueItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormValueItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the row root itself; a given parent
        // still supplies layout params.
        View root = inflater.inflate(R.layout.form_value_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormValueItemBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.ivRadioButton;
            AppCompatImageView ivRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (ivRadioButton == null) {
                break missingId;
            }

            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if the layout root is of another
            // type.
            return new FormValueItemBinding((LinearLayout) rootView, tvTitle, ivRadioButton, card);
        }
        // Example: with tvTitle and ivRadioButton present but no card, the third search returns
        // null, id stays R.id.card, and the full resource name of that id becomes the end of the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
