/*
 * Clears or re-checks the comment field's error as focus moves. Gaining focus removes any error on
 * the comment input layout, and losing focus revalidates the comment only once the fragment has
 * already shown an error.
 */
package com.bank;

import android.view.View;

import com.bank.domain.model.auth.PersonalInfoDomain;
import com.google.android.material.textfield.TextInputLayout;

public final class CommentFocusListener implements View.OnFocusChangeListener {
    public final PersonalInfoEditTextFormBinding binding;
    public final EditTextFormFragment fragment;
    public final PersonalInfoDomain personalInfo;

    public CommentFocusListener(PersonalInfoEditTextFormBinding binding, EditTextFormFragment fragment, PersonalInfoDomain personalInfo) {
        this.binding = binding;
        this.fragment = fragment;
        this.personalInfo = personalInfo;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            EditTextFormFragment.Companion companion = EditTextFormFragment.Companion;
            TextInputLayout textInputLayout = binding.tilComment;
            textInputLayout.setError(null);
            // Turning error display off as well as nulling the message also collapses the space
            // kept for the error text.
            textInputLayout.setErrorEnabled(false);

        } else if (fragment.hasShownError && fragment.isAdded() && !fragment.isDetached()) {
            fragment.validateField("etComment", personalInfo);
        }
    }
}
