/*
 * Ties the views of the referral success layout, including a blur view and a done button, to typed
 * fields. inflate builds the layout and passes its root to bind. bind checks only the root and
 * hands it to the constructor, which looks up each child by id, so every lookup happens once, when
 * the binding is made.
 */
package com.bank;

import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.card.MaterialCardView;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.button.MaterialButton;
import eightbitlab.com.blurview.BlurView;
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
 * Binding for R.layout.referral_success: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ReferralSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnDone;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final BlurView blurView;

    /**
     * Fills every field from rootView's subtree at construction. Order does not matter here,
     * because no lookup stops the ones after it.
     */
    private ReferralSuccessBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.blurView = ViewBindings.findChildViewById(rootView, R.id.blurView);
        this.btnDone = ViewBindings.findChildViewById(rootView, R.id.btnDone);
        this.icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        this.card = ViewBindings.findChildViewById(rootView, R.id.card);
        this.title = ViewBindings.findChildViewById(rootView, R.id.title);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReferralSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReferralSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so the layout's own root comes back for the
        // LinearLayout cast in bind.
        View root = inflater.inflate(R.layout.referral_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReferralSuccessBinding bind(@NonNull View rootView) {
        // A null root throws with the parameter name before the cast; a root that is not a
        // LinearLayout throws ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ReferralSuccessBinding((LinearLayout) rootView);
    }
}
