/*
 * Wraps the contact person dialog. inflate builds R.layout.dialog_contact_person and passes it to
 * bind, which requires both the title and the llContainer layout under the root before it creates
 * the binding. Callers read both through the public fields, and getRoot returns the LinearLayout
 * root for use as the dialog's content.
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

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.dialog_contact_person: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class DialogContactPersonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final LinearLayout llContainer;

    private DialogContactPersonBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvTitle,
            @NonNull LinearLayout llContainer) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.llContainer = llContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogContactPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogContactPersonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given it only shapes the layout params here. Attaching is the separate
        // addView step, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_contact_person, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogContactPersonBinding bind(@NonNull View rootView) {
        // Records the id being looked up. After the break it still names the absent view, for
        // example R.id.llContainer when the title was found but the container was not.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.llContainer;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. The cast requires a LinearLayout root and
            // otherwise throws ClassCastException.
            return new DialogContactPersonBinding((LinearLayout) rootView, tvTitle, llContainer);
        }
        // The message carries the resource name of the missing id, for example one ending in
        // "id/llContainer".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
