/*
 * Binds the personal_info_container layout: inflate builds the tree and passes its root to bind,
 * which collects a progress block, two buttons and two text views or throws naming the first id
 * not found. The layoutProgress child is wrapped in its own ProgressBinding, so callers reach its
 * inner views through that nested binding rather than through a plain view.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.personal_info_container: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class PersonalInfoContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding built from the view with id layoutProgress, not the view itself.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    @NonNull
    public final MaterialButton btnNext;

    /**
     * tvResendMessage and tvResend share a type, as do btnNext and btnShare, so the compiler does
     * not catch swapping either pair.
     */
    @NonNull
    public final AppCompatTextView tvResendMessage;

    @NonNull
    public final AppCompatTextView tvResend;

    @NonNull
    public final MaterialButton btnShare;

    private PersonalInfoContainerBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBinding layoutProgress,
            @NonNull MaterialButton btnNext,
            @NonNull AppCompatTextView tvResendMessage,
            @NonNull AppCompatTextView tvResend,
            @NonNull MaterialButton btnShare) {
        this.rootView = rootView;
        this.layoutProgress = layoutProgress;
        this.btnNext = btnNext;
        this.tvResendMessage = tvResendMessage;
        this.tvResend = tvResend;
        this.btnShare = btnShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalInfoContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalInfoContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root that bind expects;
        // the parent still supplies layout params.
        View root = inflater.inflate(R.layout.personal_info_container, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalInfoContainerBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.layoutProgress;
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            // The nested binding is made right after its view is found and before btnNext is
            // looked up, so anything it throws comes ahead of later missing ids.
            ProgressBinding binding_layoutProgress = ProgressBinding.bind(layoutProgress);

            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.tvResendMessage;
            AppCompatTextView tvResendMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvResendMessage == null) {
                break missingId;
            }

            id = R.id.tvResend;
            AppCompatTextView tvResend = ViewBindings.findChildViewById(rootView, id);
            if (tvResend == null) {
                break missingId;
            }

            id = R.id.btnShare;
            MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            // Argument order must follow the constructor's parameter order. The root cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new PersonalInfoContainerBinding((LinearLayout) rootView, binding_layoutProgress, btnNext, tvResendMessage, tvResend, btnShare);
        }
        // For example, with btnShare absent and everything earlier found, id holds R.id.btnShare
        // and the message names it by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
