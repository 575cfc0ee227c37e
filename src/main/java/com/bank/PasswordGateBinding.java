/*
 * Inflates or wraps the password_gate view tree and exposes a BlurView, a done button, a card
 * container and a title text view next to the root LinearLayout. Callers get an instance only from
 * inflate or bind. bind resolves the four ids in field order and either returns a binding whose
 * fields are all non-null or throws a NullPointerException naming the first id it could not find.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rebbix.telviro.R;

import eightbitlab.com.blurview.BlurView;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.password_gate: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class PasswordGateBinding implements ViewBinding {
    /**
     * Private, and reached through getRoot, which returns it already typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * If a view with this id exists but is of another class, bind fails at the typed assignment
     * with a ClassCastException, not with the missing-view error.
     */
    @NonNull
    public final BlurView blurView;

    @NonNull
    public final MaterialButton btnDone;

    @NonNull
    public final MaterialCardView containerView;

    @NonNull
    public final AppCompatTextView txtTitle;

    private PasswordGateBinding(@NonNull LinearLayout rootView,
            @NonNull BlurView blurView,
            @NonNull MaterialButton btnDone,
            @NonNull MaterialCardView containerView,
            @NonNull AppCompatTextView txtTitle) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.btnDone = btnDone;
        this.containerView = containerView;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching.
     */
    @NonNull
    public static PasswordGateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasswordGateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's root rather than the
        // parent, which is what bind needs.
        View root = inflater.inflate(R.layout.password_gate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PasswordGateBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.blurView;
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            // If blurView is found but btnDone is not, containerView and txtTitle are never looked
            // up and the error names btnDone.
            id = R.id.btnDone;
            MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.containerView;
            MaterialCardView containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new PasswordGateBinding((LinearLayout) rootView, blurView, btnDone, containerView, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
