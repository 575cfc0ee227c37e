/*
 * Wraps the view tree of the success_made_in_ukraine_screen layout so callers reach five child
 * views through final fields rather than by repeated lookups. Both inflate overloads end in bind,
 * which searches below the root in a fixed order. Only once all five views are found does it cast
 * the root to LinearLayout and build the binding. The first missing view stops the search and
 * raises a NullPointerException naming its resource id, so a caller gets either a complete binding
 * or none.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.success_made_in_ukraine_screen: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class SuccessMadeInUkraineScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final MaterialButton btnDone;

    @NonNull
    public final AppCompatImageView ivEnabledLogo;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Private, so instances only come from bind, after every argument has passed its null check.
     */
    private SuccessMadeInUkraineScreenBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatImageView ivImage,
            @NonNull MaterialButton btnDone,
            @NonNull AppCompatImageView ivEnabledLogo,
            @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.ivImage = ivImage;
        this.btnDone = btnDone;
        this.ivEnabledLogo = ivEnabledLogo;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SuccessMadeInUkraineScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout params against, so the
        // root's layout_ attributes go unused until the caller adds the root to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuccessMadeInUkraineScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can make layout params that suit it. Attaching
        // stays false here and is done by addView instead, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.success_made_in_ukraine_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuccessMadeInUkraineScreenBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.ivImage;
            AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.btnDone;
            MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.ivEnabledLogo;
            AppCompatImageView ivEnabledLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivEnabledLogo == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null; the cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new SuccessMadeInUkraineScreenBinding((LinearLayout) rootView, tvTitle, ivImage, btnDone, ivEnabledLogo, scrollView);
        }
        // id still holds the value set before the failed lookup; if ivImage is missing, it is
        // R.id.ivImage and the message ends with a name of the form package:id/ivImage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
