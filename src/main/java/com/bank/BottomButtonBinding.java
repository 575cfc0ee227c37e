/*
 * Turns an inflated bottom_button view tree into a typed holder of nine child views: text fields,
 * two TextInputLayout wrappers, labels and a button. Both inflate overloads end in bind. bind
 * looks up each id in a fixed order and passes the results to the private constructor, so an
 * instance exists only when every view was found. The first missing id is reported by name in a
 * NullPointerException, and every field is final and set once.
 */
package com.bank;

import com.google.android.material.textfield.TextInputEditText;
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
import com.google.android.material.textfield.TextInputLayout;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.bottom_button: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class BottomButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared first but passed last: the constructor and the new call in bind take etComment
     * after tvMessage, so field order here is no guide to argument order.
     */
    @NonNull
    public final TextInputEditText etComment;

    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final TextInputLayout tilCorpNumber;

    @NonNull
    public final AppCompatTextView tvError;

    /**
     * Typed AppCompatEditText while etComment is a TextInputEditText; each field's class must
     * match the view inflated under its id, or the implied cast in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatEditText etInput;

    @NonNull
    public final TextInputLayout tilHouseNumber;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final AppCompatTextView tvMessage;

    /**
     * Private, reached only through bind. The list holds four AppCompatTextView and two
     * TextInputLayout parameters, so swapping two of one type still compiles and silently binds
     * the wrong view.
     */
    private BottomButtonBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView errorText,
            @NonNull MaterialButton btnNext,
            @NonNull TextInputLayout tilCorpNumber,
            @NonNull AppCompatTextView tvError,
            @NonNull AppCompatEditText etInput,
            @NonNull TextInputLayout tilHouseNumber,
            @NonNull AppCompatTextView label,
            @NonNull AppCompatTextView tvMessage,
            @NonNull TextInputEditText etComment) {
        this.etComment = etComment;
        this.rootView = rootView;
        this.errorText = errorText;
        this.btnNext = btnNext;
        this.tilCorpNumber = tilCorpNumber;
        this.tvError = tvError;
        this.etInput = etInput;
        this.tilHouseNumber = tilHouseNumber;
        this.label = label;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout size attributes give no LayoutParams
        // until some container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so this returns the layout's own root for bind; with true it
        // would return parent, and attaching is done separately below when asked.
        View root = inflater.inflate(R.layout.bottom_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomButtonBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.errorText;
            // Ids are searched in this order, so when several are absent only the earliest is
            // reported: errorText before btnNext, and so on. A root that is not a ViewGroup fails
            // here, at the first lookup.
            AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.tilCorpNumber;
            TextInputLayout tilCorpNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilCorpNumber == null) {
                break missingId;
            }

            id = R.id.tvError;
            AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.etInput;
            AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.tilHouseNumber;
            TextInputLayout tilHouseNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilHouseNumber == null) {
                break missingId;
            }

            id = R.id.label;
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.etComment;
            // The last lookup; finding etComment is what lets control reach the return below.
            TextInputEditText etComment = ViewBindings.findChildViewById(rootView, id);
            if (etComment == null) {
                  break missingId;
            }

            // Requires the inflated root to be a LinearLayout; any other root class throws
            // ClassCastException here.
            return new BottomButtonBinding((LinearLayout) rootView, errorText, btnNext, tilCorpNumber, tvError, etInput, tilHouseNumber, label, tvMessage, etComment);
        }
        // Example: without tilHouseNumber the block is left with id equal to R.id.tilHouseNumber,
        // so the message ends in its full resource name, and label, tvMessage and etComment are
        // never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
