/*
 * Binds the fragment_info_about_steps layout, whose root, unlike the LinearLayout roots of the
 * other bindings in this document, is a ConstraintLayout. bind checks eleven children by id in a
 * fixed order and builds the binding once all are found; the first missing id makes it throw a
 * NullPointerException naming that id. The constructor is public, so code can also build an
 * instance from views it already holds without bind's checks.
 */
package com.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_info_about_steps: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentInfoAboutStepsBinding implements ViewBinding {
    /**
     * A ConstraintLayout, which is also what getRoot returns, so callers can use it as one without
     * casting.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnNext;

    /**
     * Same class as the root but a separate child, found by its own id.
     */
    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatImageView ivSupportLogo;

    /**
     * llNotesContainer, llProgressContainer and llSwitchContainer are LinearLayouts inside the
     * ConstraintLayout root; each must be that class for bind to assign it.
     */
    @NonNull
    public final LinearLayout llNotesContainer;

    @NonNull
    public final LinearLayout llProgressContainer;

    @NonNull
    public final LinearLayout llSwitchContainer;

    @NonNull
    public final AppCompatTextView tvProgressTitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Public, unlike the constructors of the other bindings in this document; it only stores what
     * it is given, so a caller using it directly gets no missing-view check.
     */
    public FragmentInfoAboutStepsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnNext,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivLogo,
            @NonNull AppCompatImageView ivSupportLogo,
            @NonNull LinearLayout llNotesContainer,
            @NonNull LinearLayout llProgressContainer,
            @NonNull LinearLayout llSwitchContainer,
            @NonNull AppCompatTextView tvProgressTitle,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.clToolBar = clToolBar;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivLogo = ivLogo;
        this.ivSupportLogo = ivSupportLogo;
        this.llNotesContainer = llNotesContainer;
        this.llProgressContainer = llProgressContainer;
        this.llSwitchContainer = llSwitchContainer;
        this.tvProgressTitle = tvProgressTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInfoAboutStepsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInfoAboutStepsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached; when attachToParent is true the parent must be non-null
        // because addView is called on it next.
        View root = inflater.inflate(R.layout.fragment_info_about_steps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view is reported with the root already in the
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentInfoAboutStepsBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            // Checked in the order btnNext through tvTitle; if both ivClose and tvTitle are
            // absent, only ivClose is named.
            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivSupportLogo;
            AppCompatImageView ivSupportLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSupportLogo == null) {
                break missingId;
            }

            id = R.id.llNotesContainer;
            // The declared type comes from this variable, so a view of another class under
            // R.id.llNotesContainer fails here with ClassCastException before the null check.
            LinearLayout llNotesContainer = ViewBindings.findChildViewById(rootView, id);
            if (llNotesContainer == null) {
                break missingId;
            }

            id = R.id.llProgressContainer;
            LinearLayout llProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (llProgressContainer == null) {
                break missingId;
            }

            id = R.id.llSwitchContainer;
            LinearLayout llSwitchContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSwitchContainer == null) {
                break missingId;
            }

            id = R.id.tvProgressTitle;
            AppCompatTextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All eleven views are non-null here; the cast needs rootView to be a
            // ConstraintLayout, so a tree rooted in any other view class fails at this point.
            return new FragmentInfoAboutStepsBinding((ConstraintLayout) rootView, btnNext, clToolBar, ivBack, ivClose, ivLogo, ivSupportLogo, llNotesContainer, llProgressContainer, llSwitchContainer, tvProgressTitle, tvTitle);
        }
        // id is the one whose lookup just returned null; a missing llSwitchContainer, for example,
        // yields a message ending in :id/llSwitchContainer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
