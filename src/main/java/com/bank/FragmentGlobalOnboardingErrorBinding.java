/*
 * Binds the fragment_global_onboarding_error layout: inflate builds the tree, bind checks the four
 * required children by id and hands them to the private constructor, and getRoot gives back the
 * LinearLayout root. The first absent id makes bind throw a NullPointerException that names it.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_global_onboarding_error: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentGlobalOnboardingErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final MaterialButton btnClose;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatTextView tvDescription;

    private FragmentGlobalOnboardingErrorBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvTitle,
            @NonNull MaterialButton btnClose,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatTextView tvDescription) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.btnClose = btnClose;
        this.clToolBar = clToolBar;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGlobalOnboardingErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent with attachToParent false, so the root is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGlobalOnboardingErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the next step does, and needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_global_onboarding_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGlobalOnboardingErrorBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // tvTitle is looked up first, then btnClose, clToolBar and tvDescription; a missing
            // tvTitle is reported even if later ids are absent too.
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.btnClose;
            MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            // clToolBar is typed as ConstraintLayout, so a view of another class under that id
            // fails the assignment with ClassCastException rather than reaching the null check.
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            // Built only after all four views were found; rootView must itself be a LinearLayout
            // for the cast to succeed.
            return new FragmentGlobalOnboardingErrorBinding((LinearLayout) rootView, tvTitle, btnClose, clToolBar, tvDescription);
        }
        // id holds the last id tried, which is the missing one; for example a missing btnClose
        // gives a message ending in :id/btnClose.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
