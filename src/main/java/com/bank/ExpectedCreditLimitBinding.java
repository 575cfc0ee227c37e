/*
 * Binds the views of the fragment_expected_credit_limit_new_design layout to typed fields. inflate
 * inflates the layout, adds it to a parent when asked, and hands the root to bind. bind looks up
 * six required children by id and throws a NullPointerException naming the first one it cannot
 * find. Only when all six are found does it build the binding object.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

public final class ExpectedCreditLimitBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivSupportLogo;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * The root given to the constructor and returned by getRoot; bind requires it to be a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final ConstraintLayout formContainer;

    @NonNull
    public final AppCompatImageView clearIcon;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatEditText inputField;

    // Names the screen code reads; each holds the same view as the constructor argument named in it.
    @NonNull
    public final MaterialButton btnNext;
    @NonNull
    public final ConstraintLayout clToolBar;
    @NonNull
    public final AppCompatEditText etInput;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatTextView tvError;

    /**
     * The two ConstraintLayout arguments share a type, so swapping the root and the toolbar would
     * still compile yet store each view in the other's fields.
     */
    public ExpectedCreditLimitBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MaterialButton materialButton, @NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatEditText appCompatEditText, @NonNull AppCompatImageView appCompatImageView, @NonNull ScrollView scrollView, @NonNull AppCompatTextView appCompatTextView) {
        this.root = constraintLayout;
        // bind does not require this id, so the field is null when the root has no such child.
        this.btnConfirm = ViewBindings.findChildViewById(constraintLayout, R.id.btnConfirm);
        this.submitButton = materialButton;
        this.formContainer = constraintLayout2;
        this.inputField = appCompatEditText;
        this.clearIcon = appCompatImageView;
        this.scrollView = scrollView;
        this.titleView = appCompatTextView;
        this.btnNext = materialButton;
        this.clToolBar = constraintLayout2;
        this.etInput = appCompatEditText;
        this.ivBack = appCompatImageView;
        this.tvError = appCompatTextView;
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.ivSupportLogo = ViewBindings.findChildViewById(constraintLayout, R.id.ivSupportLogo);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ExpectedCreditLimitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpectedCreditLimitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent; adding
        // it afterwards keeps that result while still attaching, and a true flag needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_expected_credit_limit_new_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpectedCreditLimitBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Lookups run in this order, so with both etInput and tvError absent the error names
            // etInput.
            id = R.id.btnNext;
            MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
            if (materialButton == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.etInput;
            AppCompatEditText appCompatEditText = ViewBindings.findChildViewById(rootView, id);
            if (appCompatEditText == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvError;
            AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView == null) {
                break missingId;
            }
            // Reached only when all six lookups succeeded; rootView must be a ConstraintLayout or
            // the cast throws ClassCastException.
            return new ExpectedCreditLimitBinding((ConstraintLayout) rootView, materialButton, constraintLayout2, appCompatEditText, appCompatImageView, scrollView, appCompatTextView);
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
