/*
 * Provides a view binding whose root is a ConstraintLayout. The constructor also takes the edit
 * text and its layout but keeps only the root, so getRoot is the only view this binding exposes.
 */
package com.bank;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TextInputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public TextInputBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout) {
        this.rootView = constraintLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
