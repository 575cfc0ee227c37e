/*
 * Holds references to a form screen's views under a root ConstraintLayout: a toolbar, five text
 * input layouts, a message text and an action button, plus one more input layout that is found by
 * its ID.
 */
package com.bank;

import com.rebbix.telviro.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final TextInputLayout fifthInputLayout;
    @NonNull
    public final TextInputLayout firstInputLayout;
    @NonNull
    public final TextInputLayout fourthInputLayout;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * tlName is the only field not passed to the constructor; it is filled by a search under the
     * root view.
     */
    @NonNull
    public final TextInputLayout tlName;
    @NonNull
    public final TextInputLayout secondInputLayout;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextInputLayout thirdInputLayout;

    /**
     * The five input layouts arrive in ordinal order after the button and toolbar. Because they
     * share one type, swapped arguments compile unnoticed.
     */
    public FormBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionButton, @NonNull MaterialToolbar toolbar, @NonNull TextInputLayout firstInputLayout, @NonNull TextInputLayout secondInputLayout, @NonNull TextInputLayout thirdInputLayout, @NonNull TextInputLayout fourthInputLayout, @NonNull TextInputLayout fifthInputLayout, @NonNull TextView messageView) {
        this.rootView = rootView;
        // Searches beneath the rootView parameter for R.id.tlName, so the result depends on the
        // view tree passed in containing that ID.
        this.tlName = ViewBindings.findChildViewById(rootView, R.id.tlName);
        this.actionButton = actionButton;
        this.toolbar = toolbar;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.fourthInputLayout = fourthInputLayout;
        this.fifthInputLayout = fifthInputLayout;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
