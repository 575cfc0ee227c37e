/*
 * Finds eleven required child views of an inflated LinearLayout root and keeps them in final
 * public fields for the screen that reads them. inflate builds the tree from the layout resource
 * and hands it to bind. bind checks each id in a fixed order and stops at the first absent one,
 * throwing with that id's resource name; otherwise it passes every view it found to the private
 * constructor. One child, progress, is kept as a nested ProgressBinding rather than as a raw view.
 * All fields are set once, in the constructor.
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
 * Binding for R.layout.fragment_pdfdocs_list_new_design: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentPdfdocsListNewDesignBinding implements ViewBinding {
    /**
     * Root of the inflated tree; callers reach it through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clToolBar;

    /**
     * Holds a binding built from the view with id progress, not that view itself, so callers go
     * through ProgressBinding to reach that part of the layout.
     */
    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final MaterialButton btnAcceptPdf;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivSupportLogo;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatTextView tvAcceptNotification;

    @NonNull
    public final LinearLayout llProgressContainer;

    @NonNull
    public final LinearLayout llDocsContainer;


    /**
     * Its only caller is bind, which calls it after every lookup has returned non-null, so none of
     * the fields is ever null.
     */
    private FragmentPdfdocsListNewDesignBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clToolBar,
            @NonNull ProgressBinding progress,
            @NonNull MaterialButton btnAcceptPdf,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivSupportLogo,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatImageView ivLogo,
            @NonNull AppCompatTextView tvAcceptNotification,
            @NonNull LinearLayout llProgressContainer,
            @NonNull LinearLayout llDocsContainer) {
        this.rootView = rootView;
        this.clToolBar = clToolBar;
        this.progress = progress;
        this.btnAcceptPdf = btnAcceptPdf;
        this.ivClose = ivClose;
        this.ivBack = ivBack;
        this.ivSupportLogo = ivSupportLogo;
        this.tvTitle = tvTitle;
        this.ivLogo = ivLogo;
        this.tvAcceptNotification = tvAcceptNotification;
        this.llProgressContainer = llProgressContainer;
        this.llDocsContainer = llDocsContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPdfdocsListNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPdfdocsListNewDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; a non-null parent only supplies layout
        // parameters here, and the add is done by hand below, so attaching needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_pdfdocs_list_new_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPdfdocsListNewDesignBinding bind(@NonNull View rootView) {
        // Assigned before each lookup. When the labeled block is left early, it still holds the id
        // that failed. The successful path returns from inside the block and never reads it again.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.clToolBar;
            // The generic result is cast to the declared type on assignment, so a view that has
            // this id but a different class raises ClassCastException instead of producing null.
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // The nested binding is built as soon as its view is found, so any exception from
            // ProgressBinding.bind comes before the later ids are checked.
            ProgressBinding binding_progress = ProgressBinding.bind(progress);

            id = R.id.btnAcceptPdf;
            MaterialButton btnAcceptPdf = ViewBindings.findChildViewById(rootView, id);
            if (btnAcceptPdf == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivSupportLogo;
            AppCompatImageView ivSupportLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSupportLogo == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvAcceptNotification;
            AppCompatTextView tvAcceptNotification = ViewBindings.findChildViewById(rootView, id);
            if (tvAcceptNotification == null) {
                break missingId;
            }

            id = R.id.llProgressContainer;
            LinearLayout llProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (llProgressContainer == null) {
                break missingId;
            }

            id = R.id.llDocsContainer;
            LinearLayout llDocsContainer = ViewBindings.findChildViewById(rootView, id);
            if (llDocsContainer == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The cast assumes the layout root is
            // a LinearLayout, which matches the type getRoot declares.
            return new FragmentPdfdocsListNewDesignBinding((LinearLayout) rootView, clToolBar, binding_progress, btnAcceptPdf, ivClose, ivBack, ivSupportLogo, tvTitle, ivLogo, tvAcceptNotification, llProgressContainer, llDocsContainer);
        }
        // The message names only the first id missing in lookup order. For example, if ivBack and
        // tvTitle are both absent, the block is left at ivBack and only ivBack is reported.
        // getResourceName turns the integer id into its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
