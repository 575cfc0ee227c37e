package com.bank;

import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.card.MaterialCardView;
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
 * Binding for R.layout.status_bar: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class StatusBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCardView statusBar;

    @NonNull
    public final AppCompatTextView tvMessage;

    @NonNull
    public final AppCompatTextView tvStatusMessage;

    @NonNull
    public final AppCompatTextView tvErrorNbuLimitText;

    private StatusBarBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.statusBar = ViewBindings.findChildViewById(rootView, R.id.statusBar);
        this.tvMessage = ViewBindings.findChildViewById(rootView, R.id.tvMessage);
        this.tvStatusMessage = ViewBindings.findChildViewById(rootView, R.id.tvStatusMessage);
        this.tvErrorNbuLimitText = ViewBindings.findChildViewById(rootView, R.id.tvErrorNbuLimitText);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatusBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatusBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.status_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatusBarBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new StatusBarBinding((LinearLayout) rootView);
    }
}
