/*
 * Inflates or wraps the card item layout and checks that its logo image and both text views are
 * present before handing them out as final fields. Both inflate overloads end in bind, which looks
 * each view up by id in a fixed order and either builds the binding through the private
 * constructor or throws, naming the first id it could not find.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.auth_card_item: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class AuthCardItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPaySystemLogo;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    private AuthCardItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPaySystemLogo,
            @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivPaySystemLogo = ivPaySystemLogo;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuthCardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout parameters
        // for the root; attaching happens separately below, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.auth_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthCardItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a check fails it still holds that view's id; for
        // example, a missing tvSubtitle leaves id at R.id.tvSubtitle and the message names it.
        int id = R.id.ivPaySystemLogo;
        ImageView ivPaySystemLogo = ViewBindings.findChildViewById(rootView, id);
        if (ivPaySystemLogo != null) {
            id = R.id.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle != null) {
                id = R.id.tvTitle;
                TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    // The cast needs the root to be a LinearLayout; any other root class throws
                    // ClassCastException here.
                    return new AuthCardItemBinding((LinearLayout) rootView, ivPaySystemLogo, tvSubtitle, tvTitle);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
