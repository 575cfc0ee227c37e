/*
 * View binding for a LinearLayout holding a title and a description text view. bind looks both up
 * by id and fails with a NullPointerException naming the first missing view; getRoot returns the
 * layout.
 */
package com.bank;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

public final class TitleDescriptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView descriptionView;
    @NonNull
    public final AppCompatTextView titleView;

    public TitleDescriptionBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView descriptionView, @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }

    @NonNull
    public static TitleDescriptionBinding bind(@NonNull View view) {
        // id always names the view being looked up, so the error names the one that is missing; if
        // both are absent, only the description is reported.
        int id = R.id.tvDescriprion;
        AppCompatTextView descriptionView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvDescriprion);
        if (descriptionView != null) {
            id = R.id.tvTitle;
            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
            if (titleView != null) {
                // The root must itself be a LinearLayout, or the cast throws ClassCastException.
                return new TitleDescriptionBinding((LinearLayout) view, descriptionView, titleView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
