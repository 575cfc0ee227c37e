/*
 * Holds the views of one row layout: a root ConstraintLayout, an action button and two text views,
 * all supplied by the caller, with getRoot exposing the root.
 */
package com.bank;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ActionRowBinding implements ViewBinding {
    /**
     * The view that getRoot returns.
     */
    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final MaterialButton actionButton;
    @NonNull public final TextView titleText;
    @NonNull public final TextView messageText;

    /**
     * Stores the views exactly as passed; nothing is looked up or checked here.
     */
    public ActionRowBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialButton actionButton,
            @NonNull TextView titleText,
            @NonNull TextView messageText
    ) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
