/*
 * Inflates R.layout.fragment_settings_new_design, or wraps an already inflated copy, and resolves
 * twelve of its child views into public final fields so callers use typed views instead of
 * searching by id. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so an instance exists only after every lookup has found its view. bind looks the
 * views up one at a time in a fixed order and throws at the first absent one, putting that view's
 * resource name in the message. The included progress layout is passed to ProgressBinding.bind,
 * and that result is stored rather than the raw View.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_settings_new_design: holds the views that its users read, each looked up by the id of
 * the same name.
 */
public final class FragmentSettingsNewDesignBinding implements ViewBinding {
    /**
     * The layout root, kept private and exposed through getRoot; bind fills it by casting the view
     * it is given to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView languageIcon;

    @NonNull
    public final AppCompatTextView languageLabel;

    @NonNull
    public final SwitchCompat swBiometric;

    @NonNull
    public final SwitchCompat swMaskedBalance;

    @NonNull
    public final MaterialButton btnExit;

    @NonNull
    public final SwitchCompat swToggle;

    @NonNull
    public final SwitchCompat switchToggle;

    @NonNull
    public final SwitchCompat switchShareAccount;

    @NonNull
    public final SwitchCompat switchPush;

    @NonNull
    public final SwitchCompat statusLocationSwitcher;

    /**
     * Not a View: this is the result of ProgressBinding.bind on the view found under
     * R.id.layoutProgress.
     */
    @NonNull
    public final ProgressBinding layoutProgress;

    /**
     * Private, so instances come only from bind, which calls it only after each lookup has
     * succeeded; every argument is stored as given.
     */
    private FragmentSettingsNewDesignBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView languageIcon,
            @NonNull AppCompatTextView languageLabel,
            @NonNull SwitchCompat swBiometric,
            @NonNull SwitchCompat swMaskedBalance,
            @NonNull MaterialButton btnExit,
            @NonNull SwitchCompat swToggle,
            @NonNull SwitchCompat switchToggle,
            @NonNull SwitchCompat switchShareAccount,
            @NonNull SwitchCompat switchPush,
            @NonNull SwitchCompat statusLocationSwitcher,
            @NonNull ProgressBinding layoutProgress) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.languageIcon = languageIcon;
        this.languageLabel = languageLabel;
        this.swBiometric = swBiometric;
        this.swMaskedBalance = swMaskedBalance;
        this.btnExit = btnExit;
        this.swToggle = swToggle;
        this.switchToggle = switchToggle;
        this.switchShareAccount = switchShareAccount;
        this.switchPush = switchPush;
        this.statusLocationSwitcher = statusLocationSwitcher;
        this.layoutProgress = layoutProgress;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to LinearLayout, the type that bind cast
     * the root to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached, and the root gets no LayoutParams built
     * from a parent.
     */
    @NonNull
    public static FragmentSettingsNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static FragmentSettingsNewDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build LayoutParams for parent without
        // attaching; inflating with true would return parent instead of the layout root, so the
        // view is attached by hand and bind always receives the root.
        View root = inflater.inflate(R.layout.fragment_settings_new_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a LinearLayout, or the cast at construction throws
     * ClassCastException even after every lookup has passed.
     */
    @NonNull
    public static FragmentSettingsNewDesignBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so after a break it still names the view that was
        // not found.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.languageIcon;
            AppCompatImageView languageIcon = ViewBindings.findChildViewById(rootView, id);
            if (languageIcon == null) {
                break missingId;
            }

            id = R.id.languageLabel;
            AppCompatTextView languageLabel = ViewBindings.findChildViewById(rootView, id);
            if (languageLabel == null) {
                break missingId;
            }

            id = R.id.swBiometric;
            SwitchCompat swBiometric = ViewBindings.findChildViewById(rootView, id);
            if (swBiometric == null) {
                break missingId;
            }

            // Example: if swMaskedBalance is absent, the four lookups before it succeed, id is
            // left at R.id.swMaskedBalance, and the thrown message names that id.
            id = R.id.swMaskedBalance;
            SwitchCompat swMaskedBalance = ViewBindings.findChildViewById(rootView, id);
            if (swMaskedBalance == null) {
                break missingId;
            }

            id = R.id.btnExit;
            MaterialButton btnExit = ViewBindings.findChildViewById(rootView, id);
            if (btnExit == null) {
                break missingId;
            }

            id = R.id.swToggle;
            SwitchCompat swToggle = ViewBindings.findChildViewById(rootView, id);
            if (swToggle == null) {
                break missingId;
            }

            id = R.id.switchToggle;
            SwitchCompat switchToggle = ViewBindings.findChildViewById(rootView, id);
            if (switchToggle == null) {
                break missingId;
            }

            id = R.id.switchShareAccount;
            SwitchCompat switchShareAccount = ViewBindings.findChildViewById(rootView, id);
            if (switchShareAccount == null) {
                break missingId;
            }

            id = R.id.switchPush;
            SwitchCompat switchPush = ViewBindings.findChildViewById(rootView, id);
            if (switchPush == null) {
                break missingId;
            }

            id = R.id.statusLocationSwitcher;
            SwitchCompat statusLocationSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (statusLocationSwitcher == null) {
                break missingId;
            }

            // The included layout is found as a plain View and only then handed to
            // ProgressBinding.bind.
            id = R.id.layoutProgress;
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            ProgressBinding binding_layoutProgress = ProgressBinding.bind(layoutProgress);

            // Seven of these arguments are SwitchCompat, so their order must follow the
            // constructor's parameter order; swapping two of them would still compile but would
            // tie fields to the wrong switches.
            return new FragmentSettingsNewDesignBinding((LinearLayout) rootView, ivBack, languageIcon, languageLabel, swBiometric, swMaskedBalance, btnExit,
                    swToggle, switchToggle, switchShareAccount, switchPush, statusLocationSwitcher, binding_layoutProgress);
        }
        // getResourceName gives the package:type/entry form, so the message shows the readable id
        // name rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by this exception; bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
