/*
 * Gives the credit marketing info layout typed access to a toolbar container, a screen title, a
 * logo, a back icon, a LinearLayout container and a nested progress block. inflate inflates the
 * layout unattached, optionally adds it to a parent, and passes the root to bind. bind looks up
 * six ids in a fixed order, wraps the progress child in its own ProgressBinding, and either
 * returns a full binding or throws an exception naming the first id not found.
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

import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_credit_marketing_info: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class FragmentCreditMarketingInfoBinding implements ViewBinding {
    /**
     * bind casts its argument to LinearLayout before it is stored here.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clToolBar;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final AppCompatImageView ivLogo;

    /**
     * This child and the root are both LinearLayouts, but the lookup never matches the root
     * itself, so this field always refers to a descendant.
     */
    @NonNull
    public final LinearLayout llCreditsInfoContainer;

    /**
     * Stores the ProgressBinding built over the child with id progress, not the child view.
     */
    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * Private and reached only from bind. tvScreenTitle is the only text view, but ivLogo and
     * ivBack share a type, so swapping them compiles and crosses the fields.
     */
    private FragmentCreditMarketingInfoBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clToolBar,
            @NonNull AppCompatTextView tvScreenTitle,
            @NonNull AppCompatImageView ivLogo,
            @NonNull LinearLayout llCreditsInfoContainer,
            @NonNull ProgressBinding progress,
            @NonNull AppCompatImageView ivBack) {
        this.rootView = rootView;
        this.clToolBar = clToolBar;
        this.tvScreenTitle = tvScreenTitle;
        this.ivLogo = ivLogo;
        this.llCreditsInfoContainer = llCreditsInfoContainer;
        this.progress = progress;
        this.ivBack = ivBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreditMarketingInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreditMarketingInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the layout root, not the parent, reaches bind. The
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_credit_marketing_info, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreditMarketingInfoBinding bind(@NonNull View rootView) {
        // id holds the lookup in progress. If ivBack is absent, the earlier five have been found
        // and progress already wrapped, and the message names ivBack.
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.clToolBar;
            ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }

            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.llCreditsInfoContainer;
            // findChildViewById searches below the root and returns null when no child carries the
            // id.
            LinearLayout llCreditsInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (llCreditsInfoContainer == null) {
                break missingId;
            }

            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // Built before ivBack is searched, so this work happens even when ivBack then proves
            // missing. Any exception from ProgressBinding.bind propagates unchanged.
            ProgressBinding binding_progress = ProgressBinding.bind(progress);

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // Runs only when all six ids were found. A root that is not a LinearLayout fails the
            // cast.
            return new FragmentCreditMarketingInfoBinding((LinearLayout) rootView, clToolBar, tvScreenTitle, ivLogo, llCreditsInfoContainer, binding_progress, ivBack);
        }
        // getResourceName yields the package:type/entry form of the id, and throws
        // Resources.NotFoundException when the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
