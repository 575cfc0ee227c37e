/*
 * Binds the screen_video_identification_error layout to typed fields. inflate builds the view tree
 * and hands its root to bind, which looks up the progress container and then its title text. bind
 * throws, naming the first id it cannot find, so a binding that exists has every field set.
 */
package com.bank;

import androidx.appcompat.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.screen_video_identification_error: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ScreenVideoIdentificationErrorBinding implements ViewBinding {
    /**
     * bind casts the given root to LinearLayout, so a layout whose root is of another type fails
     * with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout progressContainer;

    @NonNull
    public final AppCompatTextView progressTitleText;

    private ScreenVideoIdentificationErrorBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout progressContainer,
            @NonNull AppCompatTextView progressTitleText) {
        this.rootView = rootView;
        this.progressContainer = progressContainer;
        this.progressTitleText = progressTitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenVideoIdentificationErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenVideoIdentificationErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // is what bind needs. The parent still supplies layout params, and addView attaches the
        // root only when asked.
        View root = inflater.inflate(R.layout.screen_video_identification_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenVideoIdentificationErrorBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.progressContainer;
            LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }

            id = R.id.progressTitleText;
            AppCompatTextView progressTitleText = ViewBindings.findChildViewById(rootView, id);
            if (progressTitleText == null) {
                break missingId;
            }

            // Reached only when both lookups have succeeded.
            return new ScreenVideoIdentificationErrorBinding((LinearLayout) rootView, progressContainer, progressTitleText);
        }
        // Example: if the container is found but the title is not, id still holds
        // R.id.progressTitleText, and the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
