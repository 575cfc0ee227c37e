/*
 * Binding for item_walkthrough with a title, a description and an image. inflate builds the tree.
 * bind checks for a non-null root, then finds the image, description and title in that order,
 * throwing at the first one absent. Each check throws on its own, naming its id, rather than
 * sharing one exit.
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
 * Binding for R.layout.item_walkthrough: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ItemWalkthroughBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatImageView ivImage;

    /**
     * Parameter order is image, description, title, unlike the field order. tvDescription and
     * tvTitle share a type, so the call in bind must keep this order or the two texts swap.
     */
    private ItemWalkthroughBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivImage,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatTextView tvTitle) {
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.ivImage = ivImage;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWalkthroughBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the returned view the layout root, not the parent.
        View root = inflater.inflate(R.layout.item_walkthrough, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWalkthroughBinding bind(@NonNull View rootView) {
        // Gives a named NullPointerException for a null root before any lookup.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // If ivImage and tvTitle are both absent, only ivImage is reported, since it is checked
        // first.
        AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.ivImage);
        if (ivImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivImage)));
        }
        AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
        if (tvDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvDescription)));
        }
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvTitle)));
        }
        // All three views are non-null here; the root must be a LinearLayout for the cast.
        return new ItemWalkthroughBinding((LinearLayout) rootView, ivImage, tvDescription, tvTitle);
    }
}
