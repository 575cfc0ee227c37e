/*
 * Wraps the email entry layout, handing out its title, email field and next button only after
 * checking that all three exist. Both inflate overloads end in bind, which tries the ids in the
 * order title, button, field and throws on the first one absent, naming it from resources; a
 * binding is built only once all three are found.
 */
package com.bank;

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
 * Binding for R.layout.fragment_auth_email: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class AuthEmailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final AppCompatEditText etEmail;

    private AuthEmailBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvTitle,
            @NonNull MaterialButton btnNext,
            @NonNull AppCompatEditText etEmail) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.btnNext = btnNext;
        this.etEmail = etEmail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuthEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout parameters from parent
        // without adding it; when attachToParent is true, parent must be non-null for the addView
        // below.
        View root = inflater.inflate(R.layout.fragment_auth_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthEmailBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tvTitle;
            // findChildViewById searches the root's children and their subtrees, not the root
            // itself, and returns the first match in child order; the result is cast to the
            // declared type, so a view with this id but another class throws ClassCastException.
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.etEmail;
            AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayout; any other root class throws
            // ClassCastException here.
            return new AuthEmailBinding((LinearLayout) rootView, tvTitle, btnNext, etEmail);
        }
        // Only reached after a break; getResourceName turns the saved numeric id into its full
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
