/*
 * Gives typed access to the single card view of the include_header_card tree so a screen can style
 * it directly. inflate builds the tree and passes its root to bind, which looks up mcvHeader under
 * that root and either returns a binding holding it or throws naming the missing id.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.include_header_card: the header card of a screen (the deposit calculator
 * rounds and tints it from the design).
 */
public final class IncludeHeaderCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialCardView mcvHeader;

    private IncludeHeaderCardBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialCardView mcvHeader) {
        this.rootView = rootView;
        this.mcvHeader = mcvHeader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeHeaderCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeHeaderCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params; the root is attached by the addView
        // below, which throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.include_header_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeHeaderCardBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.mcvHeader;
            MaterialCardView mcvHeader = ViewBindings.findChildViewById(rootView, id);
            if (mcvHeader == null) {
                break missingId;
            }

            // rootView must be the layout's FrameLayout root; the card is a view below it, so both
            // are kept as separate fields.
            return new IncludeHeaderCardBinding((FrameLayout) rootView, mcvHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
