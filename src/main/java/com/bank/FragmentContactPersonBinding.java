/*
 * Gives typed access to the views of the fragment_contact_person layout: five text input layouts,
 * a text view, a next button and a toolbar. Both inflate methods end in bind, which finds the
 * views in a fixed order with tbBack last. It stops with a NullPointerException naming the first
 * id it cannot find. The private constructor takes its parameters in that same lookup order, while
 * tbBack is declared first among the fields.
 */
package com.bank;

import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.widget.Toolbar;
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
 * Binding for R.layout.fragment_contact_person: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentContactPersonBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the passed view to LinearLayout, so the layout's top element
     * must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The AppCompat Toolbar type, not the platform one; bind looks it up last, so it is reported
     * missing only when every other view was found.
     */
    @NonNull
    public final Toolbar tbBack;

    @NonNull
    public final TextInputLayout tlTypeContact;

    @NonNull
    public final TextInputLayout tlSurname;

    @NonNull
    public final TextInputLayout tlName;

    @NonNull
    public final TextInputLayout tlMiddleName;

    @NonNull
    public final TextInputLayout tlPhone;

    @NonNull
    public final AppCompatTextView tvContact;

    @NonNull
    public final MaterialButton btnNext;

    /**
     * Private, so instances come only from bind; its parameter order matches bind's lookups, and
     * it does not follow the field declarations.
     */
    private FragmentContactPersonBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputLayout tlTypeContact,
            @NonNull TextInputLayout tlSurname,
            @NonNull TextInputLayout tlName,
            @NonNull TextInputLayout tlMiddleName,
            @NonNull TextInputLayout tlPhone,
            @NonNull AppCompatTextView tvContact,
            @NonNull MaterialButton btnNext,
            @NonNull Toolbar tbBack) {
        this.tbBack = tbBack;
        this.rootView = rootView;
        this.tlTypeContact = tlTypeContact;
        this.tlSurname = tlSurname;
        this.tlName = tlName;
        this.tlMiddleName = tlMiddleName;
        this.tlPhone = tlPhone;
        this.tvContact = tvContact;
        this.btnNext = btnNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContactPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach is forced to false so the inflater can use parent for the root's layout params;
     * attachToParent true then needs a non-null parent for addView.
     */
    @NonNull
    public static FragmentContactPersonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_contact_person, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContactPersonBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the id that was
        // not found.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.tlTypeContact;
            // Typed as TextInputLayout, so a view with this id of another class throws
            // ClassCastException here rather than producing the missing-view message.
            TextInputLayout tlTypeContact = ViewBindings.findChildViewById(rootView, id);
            if (tlTypeContact == null) {
                break missingId;
            }

            id = R.id.tlSurname;
            TextInputLayout tlSurname = ViewBindings.findChildViewById(rootView, id);
            if (tlSurname == null) {
                break missingId;
            }

            id = R.id.tlName;
            TextInputLayout tlName = ViewBindings.findChildViewById(rootView, id);
            if (tlName == null) {
                break missingId;
            }

            id = R.id.tlMiddleName;
            TextInputLayout tlMiddleName = ViewBindings.findChildViewById(rootView, id);
            if (tlMiddleName == null) {
                break missingId;
            }

            id = R.id.tlPhone;
            TextInputLayout tlPhone = ViewBindings.findChildViewById(rootView, id);
            if (tlPhone == null) {
                break missingId;
            }

            id = R.id.tvContact;
            AppCompatTextView tvContact = ViewBindings.findChildViewById(rootView, id);
            if (tvContact == null) {
                break missingId;
            }

            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.tbBack;
            // A platform Toolbar carrying this id would fail here, because AppCompat's Toolbar is
            // a separate class, not a subclass of it.
            Toolbar tbBack = ViewBindings.findChildViewById(rootView, id);
            if (tbBack == null) {
                  break missingId;
            }

            // Reached only when all eight lookups succeed; the cast needs a LinearLayout root.
            return new FragmentContactPersonBinding((LinearLayout) rootView, tlTypeContact, tlSurname, tlName, tlMiddleName, tlPhone, tvContact, btnNext, tbBack);
        }
        // Example: if all five input layouts are found but tvContact is not, id holds
        // R.id.tvContact here, and the message names it in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
