/*
 * Wraps the credit-limit info layout: a provide-information button and an included progress block
 * that gets its own nested binding. bind finds the include's root by id, binds it with
 * ProgressBinding.bind, and then finds the button. Callers therefore reach the progress views
 * through layoutProgress rather than by ids of their own.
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
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.increase_credit_limit_info: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class IncreaseCreditLimitInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding rather than a view. Its root is the view found under R.id.layoutProgress.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    @NonNull
    public final MaterialButton btnProvideInformation;

    private IncreaseCreditLimitInfoBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBinding layoutProgress,
            @NonNull MaterialButton btnProvideInformation) {
        this.rootView = rootView;
        this.layoutProgress = layoutProgress;
        this.btnProvideInformation = btnProvideInformation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncreaseCreditLimitInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncreaseCreditLimitInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so root is this layout's own top view, which is what
        // bind expects.
        View root = inflater.inflate(R.layout.increase_credit_limit_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncreaseCreditLimitInfoBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.layoutProgress;
            // Looked up as a plain View because it is only handed on to ProgressBinding.bind and
            // is not stored itself.
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            // Runs before the button lookup, so anything ProgressBinding.bind throws comes ahead
            // of a missing-button error.
            ProgressBinding binding_layoutProgress = ProgressBinding.bind(layoutProgress);

            id = R.id.btnProvideInformation;
            MaterialButton btnProvideInformation = ViewBindings.findChildViewById(rootView, id);
            if (btnProvideInformation == null) {
                break missingId;
            }

            return new IncreaseCreditLimitInfoBinding((LinearLayout) rootView, binding_layoutProgress, btnProvideInformation);
        }
        // With layoutProgress missing, id is R.id.layoutProgress and the nested bind never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
