/*
 * Gives typed access to the notification_message card. Inflate builds the tree and passes its root
 * to bind, which checks the three required ids one after another and throws at the first that is
 * absent, naming it. Each check throws in place, so the order of the lookups alone decides which
 * missing id is reported.
 */
package com.bank;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.notification_message: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class NotificationMessageBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatTextView tvNotificationMessageTitleShort;

    @NonNull
    public final AppCompatTextView tvNotificationMessageTitle;

    @NonNull
    public final AppCompatImageView ivNotificationMessageImage;

    /**
     * Parameters come in lookup order (image, title, short title), not field order. Both text
     * views share a type, so swapping them in a call would still compile and bind the wrong
     * widgets.
     */
    private NotificationMessageBinding(@NonNull MaterialCardView rootView,
            @NonNull AppCompatImageView ivNotificationMessageImage,
            @NonNull AppCompatTextView tvNotificationMessageTitle,
            @NonNull AppCompatTextView tvNotificationMessageTitleShort) {
        this.tvNotificationMessageTitleShort = tvNotificationMessageTitleShort;
        this.tvNotificationMessageTitle = tvNotificationMessageTitle;
        this.ivNotificationMessageImage = ivNotificationMessageImage;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; when attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.notification_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationMessageBinding bind(@NonNull View rootView) {
        // This check runs despite @NonNull, because Java callers can still pass null; it fails
        // before any lookup with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The checks run image, then title, then short title. If both text views are missing, the
        // message names tvNotificationMessageTitle, because that check runs first.
        AppCompatImageView ivNotificationMessageImage = ViewBindings.findChildViewById(rootView, R.id.ivNotificationMessageImage);
        if (ivNotificationMessageImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivNotificationMessageImage)));
        }
        AppCompatTextView tvNotificationMessageTitle = ViewBindings.findChildViewById(rootView, R.id.tvNotificationMessageTitle);
        if (tvNotificationMessageTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvNotificationMessageTitle)));
        }
        AppCompatTextView tvNotificationMessageTitleShort = ViewBindings.findChildViewById(rootView, R.id.tvNotificationMessageTitleShort);
        if (tvNotificationMessageTitleShort == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvNotificationMessageTitleShort)));
        }
        // The root must be a MaterialCardView, or the cast throws ClassCastException.
        return new NotificationMessageBinding((MaterialCardView) rootView, ivNotificationMessageImage, tvNotificationMessageTitle, tvNotificationMessageTitleShort);
    }
}
