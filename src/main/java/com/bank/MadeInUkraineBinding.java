/*
 * Binds the views of the fragment_made_in_ukraine layout. inflate builds the view tree and hands
 * it to bind, which looks up four required views (btnApplyChanges, btnDecideLater, scrollView,
 * progressLayout) and throws on the first one missing. It then calls the private constructor,
 * which fills the remaining fields by looking them up under the same root. The progressLayout view
 * is wrapped in its own ProgressBinding, and getRoot returns the LinearLayout root that bind was
 * given.
 */
package com.bank;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rebbix.telviro.R;

/* Written for the layout of the same name. */
/**
 * Binding for R.layout.fragment_made_in_ukraine: holds the views that its users read, each looked up by the id of the
 * same name.
 */
public final class MadeInUkraineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBinding progressLayout;

    @NonNull
    public final MaterialButton btnApplyChanges;

    @NonNull
    public final MaterialButton btnDecideLater;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatImageView ivScreenLogo;

    @NonNull
    public final AppCompatImageView ivCloseCircle;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final AppCompatTextView tvCheckBox;

    @NonNull
    public final ConstraintLayout clCheckBoxBlock;

    /**
     * Only bind calls this private constructor, and it passes just the four views it has already
     * checked.
     */
    private MadeInUkraineBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnApplyChanges,
            @NonNull MaterialButton btnDecideLater,
            @NonNull NestedScrollView scrollView, @NonNull ProgressBinding progressLayout) {
        this.rootView = rootView;
        this.progressLayout = progressLayout;
        this.btnApplyChanges = btnApplyChanges;
        this.btnDecideLater = btnDecideLater;
        this.scrollView = scrollView;
        // bind does not require btnCancel, so this field holds whatever findChildViewById returns
        // for its id, which is null when the tree has no such view.
        this.btnCancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
        // Views that the callers of this constructor do not pass are looked up under the root.
        this.tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        this.ivScreenLogo = ViewBindings.findChildViewById(rootView, R.id.ivScreenLogo);
        this.ivCloseCircle = ViewBindings.findChildViewById(rootView, R.id.ivCloseCircle);
        this.checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
        this.tvCheckBox = ViewBindings.findChildViewById(rootView, R.id.tvCheckBox);
        this.clCheckBoxBlock = ViewBindings.findChildViewById(rootView, R.id.clCheckBoxBlock);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MadeInUkraineBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MadeInUkraineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root takes its layout params from it, but it is attached by
        // hand below because inflate with true would return the parent rather than the layout's
        // root.
        View root = inflater.inflate(R.layout.fragment_made_in_ukraine, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MadeInUkraineBinding bind(@NonNull View rootView) {
        int id;
        // The first view not found ends the block, and id then names it.
        missingId: {
            id = R.id.btnApplyChanges;
            MaterialButton btnApplyChanges = ViewBindings.findChildViewById(rootView, id);
            if (btnApplyChanges == null) {
                break missingId;
            }

            id = R.id.btnDecideLater;
            MaterialButton btnDecideLater = ViewBindings.findChildViewById(rootView, id);
            if (btnDecideLater == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            // progressLayout is found as a plain View because it becomes the root handed to
            // ProgressBinding.bind on the next line.
            View progressLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (progressLayoutView == null) {
                break missingId;
            }
            ProgressBinding progressLayout = ProgressBinding.bind(progressLayoutView);

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new MadeInUkraineBinding((LinearLayout) rootView, btnApplyChanges, btnDecideLater, scrollView, progressLayout);
        }
        // getResourceName turns the numeric id into its full resource name, so a missing second
        // view gives a message ending in id/btnDecideLater.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
