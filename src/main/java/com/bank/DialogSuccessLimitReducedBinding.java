/*
 * Holds the LinearLayout inflated from dialog_success_limit_reduced and four of its views: a
 * button, a blur view, a card and an image. inflate creates the tree and passes it to bind. bind
 * looks up each id in turn and throws naming the first one missing, so a returned binding never
 * holds a null field.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import androidx.appcompat.widget.AppCompatImageView;
import eightbitlab.com.blurview.BlurView;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.dialog_success_limit_reduced: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class DialogSuccessLimitReducedBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root to LinearLayout, so the layout's top element must
     * be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnDone;

    @NonNull
    public final BlurView blurView;

    @NonNull
    public final MaterialCardView dialogCard;

    @NonNull
    public final AppCompatImageView ivIcon;

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private DialogSuccessLimitReducedBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnDone, @NonNull BlurView blurView,
            @NonNull MaterialCardView dialogCard, @NonNull AppCompatImageView ivIcon) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.blurView = blurView;
        this.dialogCard = dialogCard;
        this.ivIcon = ivIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSuccessLimitReducedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSuccessLimitReducedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated detached and added to parent only when asked, so bind receives the
        // inflated root. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_success_limit_reduced, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSuccessLimitReducedBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it names the view that was not found.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // btnDone is checked first, so with both btnDone and ivIcon absent, the message names
            // btnDone.
            id = R.id.btnDone;
            MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.blurView;
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.dialogCard;
            MaterialCardView dialogCard = ViewBindings.findChildViewById(rootView, id);
            if (dialogCard == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new DialogSuccessLimitReducedBinding((LinearLayout) rootView, btnDone, blurView, dialogCard,
                    ivIcon);
        }
        // Resolves the id to its package:id/name form. For example, a missing ivIcon gives a
        // message ending in :id/ivIcon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
