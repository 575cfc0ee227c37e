/*
 * Gives typed access to the views of the fragment_new_currency_account_details layout. inflate
 * builds the view tree and passes its root to bind. bind checks six ids in a fixed order and
 * throws a NullPointerException naming the first one it does not find. Only when all six are
 * present does it call the private constructor, which stores them and looks up tvTariffName
 * itself. Every field is final and assigned once in the constructor.
 */
package com.bank;

import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_new_currency_account_details: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentNewCurrencyAccountDetailsBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to LinearLayout; getRoot returns it, and every lookup in this
     * class searches below it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar tbBack;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final AppCompatTextView tvSendEmailTitle;

    @NonNull
    public final AppCompatTextView tvSendEmailDescription;

    @NonNull
    public final AppCompatEditText etEmail;

    /**
     * Not a constructor parameter: the constructor fetches it by id itself, and bind does not
     * check for it, so a layout without tvTariffName still binds.
     */
    @NonNull
    public final AppCompatTextView tvTariffName;

    @NonNull
    public final AppCompatTextView tvToolbarTitle;

    /**
     * Parameters are positional and three share the type AppCompatTextView, so swapping two of
     * them in bind's call still compiles but puts views in the wrong fields.
     */
    private FragmentNewCurrencyAccountDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnConfirm,
            @NonNull AppCompatTextView tvSendEmailTitle,
            @NonNull AppCompatTextView tvSendEmailDescription,
            @NonNull AppCompatEditText etEmail,
            @NonNull AppCompatTextView tvToolbarTitle,
            @NonNull Toolbar tbBack) {
        this.tbBack = tbBack;
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.tvSendEmailTitle = tvSendEmailTitle;
        this.tvSendEmailDescription = tvSendEmailDescription;
        this.etEmail = etEmail;
        this.tvToolbarTitle = tvToolbarTitle;
        this.tvTariffName = ViewBindings.findChildViewById(rootView, R.id.tvTariffName);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewCurrencyAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewCurrencyAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root, not parent;
        // attaching is done by addView instead, so bind always receives the layout root. With
        // attachToParent true, parent must be non-null, or addView fails.
        View root = inflater.inflate(R.layout.fragment_new_currency_account_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewCurrencyAccountDetailsBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.btnConfirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.tvSendEmailTitle;
            AppCompatTextView tvSendEmailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSendEmailTitle == null) {
                break missingId;
            }

            id = R.id.tvSendEmailDescription;
            AppCompatTextView tvSendEmailDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvSendEmailDescription == null) {
                break missingId;
            }

            id = R.id.etEmail;
            AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            id = R.id.tbBack;
            Toolbar tbBack = ViewBindings.findChildViewById(rootView, id);
            if (tbBack == null) {
                  break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout; any other root
            // type throws ClassCastException here.
            return new FragmentNewCurrencyAccountDetailsBinding((LinearLayout) rootView, btnConfirm, tvSendEmailTitle, tvSendEmailDescription, etEmail, tvToolbarTitle, tbBack);
        }
        // Example: with btnConfirm present and tvSendEmailTitle absent, id still holds
        // R.id.tvSendEmailTitle, so the message ends with that entry's full name in the form
        // package:id/tvSendEmailTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
