package com.bank;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for the expected credit limit form. Every field is non-null and set once in the
 * constructor.
 */
public final class ExpectedCreditLimitBinding implements ViewBinding {
    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout formContainer;

    @NonNull
    public final AppCompatImageView clearIcon;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatEditText inputField;

    /**
     * Parameter order differs from field order. Callers must pass: root, submit button, form
     * container, input field, clear icon, scroll view, title.
     */
    public ExpectedCreditLimitBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MaterialButton materialButton, @NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatEditText appCompatEditText, @NonNull AppCompatImageView appCompatImageView, @NonNull ScrollView scrollView, @NonNull AppCompatTextView appCompatTextView) {
        this.root = constraintLayout;
        this.submitButton = materialButton;
        this.formContainer = constraintLayout2;
        this.inputField = appCompatEditText;
        this.clearIcon = appCompatImageView;
        this.scrollView = scrollView;
        this.titleView = appCompatTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns the outer ConstraintLayout, not the scroll view inside it.
        return root;
    }
}
