/*
 * Binds five views of fragment_enter_password, including the app views KeyboardNewDesignView and
 * AppPasswordRepeatView, under a LinearLayout root. inflate builds the layout and passes its root
 * to bind. bind first checks the root for null, then throws as soon as a lookup returns null,
 * building the message from that view's own id. A returned binding therefore has all five fields
 * set.
 */
package com.bank;

import android.widget.ScrollView;
import com.bank.creditdnepr.view.AppPasswordRepeatView;
import com.bank.creditdnepr.view.KeyboardNewDesignView;
import androidx.appcompat.widget.AppCompatTextView;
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
 * Binding for R.layout.fragment_enter_password: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentEnterPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final KeyboardNewDesignView keyboardView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppPasswordRepeatView pinView;

    @NonNull
    public final AppCompatTextView tvForgotPassword;

    @NonNull
    public final AppCompatTextView tvDescription;

    /**
     * The parameter order differs from the field order: tvDescription comes second and matches the
     * order in which bind passes the views, so calls must follow this list, not the field
     * declarations.
     */
    private FragmentEnterPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatTextView tvForgotPassword, @NonNull KeyboardNewDesignView keyboardView, @NonNull ScrollView scrollView,
            @NonNull AppPasswordRepeatView pinView) {
        this.tvForgotPassword = tvForgotPassword;
        this.tvDescription = tvDescription;
        this.rootView = rootView;
        this.keyboardView = keyboardView;
        this.scrollView = scrollView;
        this.pinView = pinView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no parent is used to build the root's layout params, and nothing
     * is attached.
     */
    @NonNull
    public static FragmentEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind gets the layout root; attaching is done by addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_enter_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterPasswordBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView before any lookup is
        // tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Each lookup throws at once if its view is absent, so later ones are never tried.
        // Example: if tvDescription and tvForgotPassword are found but keyboardView is not, the
        // message names keyboardView, and scrollView and pinView are never looked up.
        AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
        if (tvDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvDescription)));
        }
        AppCompatTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, R.id.tvForgotPassword);
        if (tvForgotPassword == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvForgotPassword)));
        }
        KeyboardNewDesignView keyboardView = ViewBindings.findChildViewById(rootView, R.id.keyboardView);
        if (keyboardView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.keyboardView)));
        }
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.scrollView)));
        }
        AppPasswordRepeatView pinView = ViewBindings.findChildViewById(rootView, R.id.pinView);
        if (pinView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pinView)));
        }
        // Reached only when all five views were found; the cast throws ClassCastException if the
        // root is not a LinearLayout.
        return new FragmentEnterPasswordBinding((LinearLayout) rootView, tvDescription, tvForgotPassword, keyboardView, scrollView, pinView);
    }
}
