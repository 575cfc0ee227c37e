/*
 * Wraps an inflated utility_provider layout: inflate builds the view tree without attaching it,
 * adds it to a parent if asked, then hands the root to bind. bind finds the three text views and
 * the logo image under that root, and only then calls the private constructor. So a binding exists
 * only when every view was found; otherwise bind throws, naming the first id it could not find.
 * getRoot returns the LinearLayout root so callers can place it on screen or use it as a list
 * item.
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
 * Binding for R.layout.utility_provider: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class UtilityProviderBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout only after all four views are found, so a root of
     * another type fails there with ClassCastException rather than with the missing-view message.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvUtilityProviderName;

    @NonNull
    public final AppCompatTextView tvUtilitySubtitle;

    @NonNull
    public final AppCompatTextView tvUPPlaceholder;

    @NonNull
    public final AppCompatImageView ivProviderLogo;

    private UtilityProviderBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvUtilityProviderName,
            @NonNull AppCompatTextView tvUtilitySubtitle,
            @NonNull AppCompatTextView tvUPPlaceholder,
            @NonNull AppCompatImageView ivProviderLogo) {
        this.rootView = rootView;
        this.tvUtilityProviderName = tvUtilityProviderName;
        this.tvUtilitySubtitle = tvUtilitySubtitle;
        this.tvUPPlaceholder = tvUPPlaceholder;
        this.ivProviderLogo = ivProviderLogo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UtilityProviderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no layout params for the root, so its layout_
        // attributes are dropped and the container it is later added to applies its own defaults.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UtilityProviderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false keeps layout params built from the
        // root's layout_ attributes, while attaching is done by hand below; attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.utility_provider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UtilityProviderBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // id is set before each lookup so that, after a break, it holds the missing view's id;
            // if only ivProviderLogo is absent, the first three checks pass and the message names
            // ivProviderLogo.
            id = R.id.tvUtilityProviderName;
            AppCompatTextView tvUtilityProviderName = ViewBindings.findChildViewById(rootView, id);
            if (tvUtilityProviderName == null) {
                break missingId;
            }

            id = R.id.tvUtilitySubtitle;
            AppCompatTextView tvUtilitySubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUtilitySubtitle == null) {
                break missingId;
            }

            id = R.id.tvUPPlaceholder;
            AppCompatTextView tvUPPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (tvUPPlaceholder == null) {
                break missingId;
            }

            id = R.id.ivProviderLogo;
            AppCompatImageView ivProviderLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivProviderLogo == null) {
                break missingId;
            }

            return new UtilityProviderBinding((LinearLayout) rootView, tvUtilityProviderName, tvUtilitySubtitle, tvUPPlaceholder, ivProviderLogo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
