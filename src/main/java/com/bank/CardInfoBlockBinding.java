/*
 * Exposes the logo image and the title and number texts of the card_info_block layout as typed
 * fields on a LinearLayout root. Both inflate forms end in bind, which must find all three views
 * by id before it builds an instance. A missing view stops it with an exception naming that id.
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

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.card_info_block: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class CardInfoBlockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivCardLogo;

    @NonNull
    public final AppCompatTextView tvCardTitle;

    @NonNull
    public final AppCompatTextView tvCardNumber;

    private CardInfoBlockBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivCardLogo,
            @NonNull AppCompatTextView tvCardTitle,
            @NonNull AppCompatTextView tvCardNumber) {
        this.rootView = rootView;
        this.ivCardLogo = ivCardLogo;
        this.tvCardTitle = tvCardTitle;
        this.tvCardNumber = tvCardNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardInfoBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardInfoBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but attaching later keeps the parent's layout params on the root while
        // letting bind receive the layout's own root view instead of the parent.
        View root = inflater.inflate(R.layout.card_info_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardInfoBlockBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // findChildViewById searches the views under rootView, not rootView itself, so each id
            // must belong to a descendant.
            id = R.id.ivCardLogo;
            AppCompatImageView ivCardLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivCardLogo == null) {
                break missingId;
            }

            id = R.id.tvCardTitle;
            AppCompatTextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCardTitle == null) {
                break missingId;
            }

            id = R.id.tvCardNumber;
            AppCompatTextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumber == null) {
                break missingId;
            }

            return new CardInfoBlockBinding((LinearLayout) rootView, ivCardLogo, tvCardTitle, tvCardNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown instead of returning null, so callers never receive a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
