/*
 * Wraps an inflated dialog_activate_card_success view tree and gives typed access to its title
 * text and its Done button. Callers get an instance from inflate, which inflates the layout and
 * passes the root to bind, or from bind on a view that already exists. bind looks up each child by
 * id and throws a NullPointerException naming the first id it cannot find.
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
 * Binding for R.layout.dialog_activate_card_success: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class ActivateCardSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final MaterialButton btnDone;

    private ActivateCardSuccessBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvTitle, @NonNull MaterialButton btnDone) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.btnDone = btnDone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivateCardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivateCardSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false so the parent only supplies layout
        // parameters; the root is then added by hand below, so it is attached at most once.
        View root = inflater.inflate(R.layout.dialog_activate_card_success, parent, false);
        if (attachToParent) {
            // Passing attachToParent as true with a null parent throws a NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivateCardSuccessBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        int id;
        // The checks run in order, tvTitle first and then btnDone. If tvTitle is absent, id still
        // holds R.id.tvTitle when the block exits, so the message names that view.
        missingId: {
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.btnDone;
            MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            // The root itself is cast, so a layout whose root is not a LinearLayout fails here
            // with a ClassCastException.
            return new ActivateCardSuccessBinding((LinearLayout) rootView, tvTitle, btnDone);
        }
        // getResourceName turns the numeric id into its full resource name, which is more readable
        // in the crash message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
