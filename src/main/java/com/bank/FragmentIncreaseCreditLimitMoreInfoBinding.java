/*
 * Binds the fragment_increase_credit_limit_more_info layout: bind checks five views by id and
 * passes them to the private constructor, which also fills secondaryButton and primaryButton by
 * looking them up itself from the root. Only the five ids in bind can produce the
 * NullPointerException that names a missing view.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_increase_credit_limit_more_info: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentIncreaseCreditLimitMoreInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set by the constructor from R.id.secondaryButton, as primaryButton is from
     * R.id.primaryButton, rather than from a bind parameter.
     */
    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final AppCompatImageView ivLogo;

    /**
     * btnProvideInformation and btnLater are separate fields from primaryButton and
     * secondaryButton, each read from its own id.
     */
    @NonNull
    public final MaterialButton btnProvideInformation;

    @NonNull
    public final MaterialButton btnLater;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    private FragmentIncreaseCreditLimitMoreInfoBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivLogo,
            @NonNull MaterialButton btnProvideInformation,
            @NonNull MaterialButton btnLater,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription) {
        this.rootView = rootView;
        // Uses the constructor's rootView argument, so the lookup runs against the same tree bind
        // searched; the result is stored as returned.
        this.secondaryButton = ViewBindings.findChildViewById(rootView, R.id.secondaryButton);
        this.primaryButton = ViewBindings.findChildViewById(rootView, R.id.primaryButton);
        this.ivLogo = ivLogo;
        this.btnProvideInformation = btnProvideInformation;
        this.btnLater = btnLater;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIncreaseCreditLimitMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root, since no parent is given and attachToParent is false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIncreaseCreditLimitMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; with attachToParent true the next lines add the root and need
        // parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_increase_credit_limit_more_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIncreaseCreditLimitMoreInfoBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Five lookups in this order, ivLogo first; the block ends at the first one that comes
            // back null.
            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.btnProvideInformation;
            MaterialButton btnProvideInformation = ViewBindings.findChildViewById(rootView, id);
            if (btnProvideInformation == null) {
                break missingId;
            }

            id = R.id.btnLater;
            MaterialButton btnLater = ViewBindings.findChildViewById(rootView, id);
            if (btnLater == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            // Only the five checked views are passed; rootView must be a LinearLayout for the
            // cast.
            return new FragmentIncreaseCreditLimitMoreInfoBinding((LinearLayout) rootView, ivLogo, btnProvideInformation, btnLater, tvTitle, tvDescription);
        }
        // For example, with ivLogo and tvTitle both absent, the block ends at ivLogo, so only
        // :id/ivLogo appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
